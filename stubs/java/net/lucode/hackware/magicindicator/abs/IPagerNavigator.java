/* Stand-in for MagicIndicator's navigator type (net.lucode.hackware.magicindicator, not served by any registry). */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void onAttachToMagicIndicator();
}
