/* Stand-in for MagicIndicator's tab adapter (net.lucode.hackware.magicindicator, not served by any registry). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
