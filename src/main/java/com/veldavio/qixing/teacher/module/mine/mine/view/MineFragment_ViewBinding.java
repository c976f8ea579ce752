/*
 * Connects MineFragment to its inflated layout. The constructor looks up eighteen views in the
 * given root view and stores them in the fragment's fields. It also attaches click listeners to
 * ten of them, each forwarding to MineFragment.onViewClicked. The class keeps its own references
 * to the fragment and to each clickable view so that unbind can later clear the fragment's fields
 * and remove the listeners. Construction must come before any use of the fragment's view fields,
 * and unbind may run only once.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets this to null, which also records that the bindings are
     * cleared.
     */
    private MineFragment target;

    /**
     * Clickable views are kept here rather than read back from the fragment, because unbind nulls
     * the fragment's fields before it removes the listeners from these views.
     */
    private View rlPersonDataToClickView;
    private View clAttentionAndFansClickView;
    private View clMimeAccountClickView;
    private View clOrganizationCertificationClickView;
    private View clInvitationUserClickView;
    private View clSettingClickView;
    private View clMyBalanceClickView;
    private View clOrganizationAssignedClickView;
    private View clFeedbackClickView;
    private View clHelpCenterClickView;

    /**
     * Must run on the main thread, since it touches views. Every lookup is required: if an id is
     * absent from source or the view has another type, the lookup throws, and the quoted
     * description names the field in the message.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        // Reused for each clickable view; it holds the untyped view between the lookup, the cast
        // and the listener setup.
        View view;
        // For clickable views, lookup and cast are separate steps so the same untyped view can be
        // kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_person_data_to, "field 'rlPersonDataTo' and method 'onViewClicked'");
        target.rlPersonDataTo = Utils.castView(view, R.id.rl_person_data_to, "field 'rlPersonDataTo'", RelativeLayout.class);
        rlPersonDataToClickView = view;
        // After a handled click, DebouncingOnClickListener drops any further click, on this or any
        // other debouncing listener, until the main thread runs the re-enable it posts. This keeps
        // a fast double tap from opening a screen twice. The anonymous listener captures target,
        // so the view references the fragment until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on unchanged, so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views use the combined find-and-cast lookup and get no listener.
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
        target.tvNumberOfAttention = Utils.findRequiredViewAsType(source, R.id.tv_number_of_attention, "field 'tvNumberOfAttention'", TextView.class);
        target.tvNumberOfFans = Utils.findRequiredViewAsType(source, R.id.tv_number_of_fans, "field 'tvNumberOfFans'", TextView.class);
        // Same four steps as rlPersonDataTo: look up, cast into the fragment field, remember the
        // view for unbind, attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.cl_attention_and_fans, "field 'clAttentionAndFans' and method 'onViewClicked'");
        target.clAttentionAndFans = Utils.castView(view, R.id.cl_attention_and_fans, "field 'clAttentionAndFans'", ConstraintLayout.class);
        clAttentionAndFansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_mime_account, "field 'clMimeAccount' and method 'onViewClicked'");
        target.clMimeAccount = Utils.castView(view, R.id.cl_mime_account, "field 'clMimeAccount'", ConstraintLayout.class);
        clMimeAccountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_organization_certification, "field 'clOrganizationCertification' and method 'onViewClicked'");
        target.clOrganizationCertification = Utils.castView(view, R.id.cl_organization_certification, "field 'clOrganizationCertification'", ConstraintLayout.class);
        clOrganizationCertificationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_invitation_user, "field 'clInvitationUser' and method 'onViewClicked'");
        target.clInvitationUser = Utils.castView(view, R.id.cl_invitation_user, "field 'clInvitationUser'", ConstraintLayout.class);
        clInvitationUserClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting' and method 'onViewClicked'");
        target.clSetting = Utils.castView(view, R.id.cl_setting, "field 'clSetting'", ConstraintLayout.class);
        clSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        // onViewClicked later reads this view's text and passes it to the balance screen.
        target.tvNumberOfMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_number_of_my_balance, "field 'tvNumberOfMyBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_my_balance, "field 'clMyBalance' and method 'onViewClicked'");
        target.clMyBalance = Utils.castView(view, R.id.cl_my_balance, "field 'clMyBalance'", ConstraintLayout.class);
        clMyBalanceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_organization_assigned, "field 'clOrganizationAssigned' and method 'onViewClicked'");
        target.clOrganizationAssigned = Utils.castView(view, R.id.cl_organization_assigned, "field 'clOrganizationAssigned'", ConstraintLayout.class);
        clOrganizationAssignedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
        target.clFeedback = Utils.castView(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
        clFeedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_help_center, "field 'clHelpCenter' and method 'onViewClicked'");
        target.clHelpCenter = Utils.castView(view, R.id.cl_help_center, "field 'clHelpCenter'", ConstraintLayout.class);
        clHelpCenterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last lookup: the badge whose visibility updateUserInfo toggles.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    /**
     * Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Turns a second call into a clear IllegalStateException, instead of a failure partway
        // through the resets.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets so the cleared state is recorded at once; the local copy
        // serves the rest of the method.
        this.target = null;

        // Drops the fragment's references to all eighteen views so the detached view tree can be
        // released. Afterward, any fragment code that touches these fields, such as
        // updateUserInfo, meets null.
        target.rivHead = null;
        target.rlPersonDataTo = null;
        target.tvUserNickName = null;
        target.tvAutograph = null;
        target.tvNumberOfAttention = null;
        target.tvNumberOfFans = null;
        target.clAttentionAndFans = null;
        target.clMimeAccount = null;
        target.clOrganizationCertification = null;
        target.clInvitationUser = null;
        target.clSetting = null;
        target.tvUserId = null;
        target.tvNumberOfMyBalance = null;
        target.clMyBalance = null;
        target.clOrganizationAssigned = null;
        target.clFeedback = null;
        target.clHelpCenter = null;
        target.ivVip = null;

        // Removing each listener breaks the view-to-fragment link the anonymous listeners hold,
        // and nulling the stored view drops this object's own reference to it.
        rlPersonDataToClickView.setOnClickListener(null);
        rlPersonDataToClickView = null;
        clAttentionAndFansClickView.setOnClickListener(null);
        clAttentionAndFansClickView = null;
        clMimeAccountClickView.setOnClickListener(null);
        clMimeAccountClickView = null;
        clOrganizationCertificationClickView.setOnClickListener(null);
        clOrganizationCertificationClickView = null;
        clInvitationUserClickView.setOnClickListener(null);
        clInvitationUserClickView = null;
        clSettingClickView.setOnClickListener(null);
        clSettingClickView = null;
        clMyBalanceClickView.setOnClickListener(null);
        clMyBalanceClickView = null;
        clOrganizationAssignedClickView.setOnClickListener(null);
        clOrganizationAssignedClickView = null;
        clFeedbackClickView.setOnClickListener(null);
        clFeedbackClickView = null;
        // Last of the ten clickable views; a clickable view added to the constructor needs a
        // matching listener removal and reset here.
        clHelpCenterClickView.setOnClickListener(null);
        clHelpCenterClickView = null;
    }
}
