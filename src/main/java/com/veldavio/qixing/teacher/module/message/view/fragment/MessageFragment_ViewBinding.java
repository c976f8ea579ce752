package com.veldavio.qixing.teacher.module.message.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.veldavio.qixing.teacher.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View ivLike;

  private View tvLike;

  private View ivAttention;

  private View tvAttention;

  private View ivComment;

  private View tvComment;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", ConversationLayout.class);
    target.mVComment = Utils.findRequiredView(source, R.id.v_comment, "field 'mVComment'");
    target.mVAttention = Utils.findRequiredView(source, R.id.v_attention, "field 'mVAttention'");
    target.mVLike = Utils.findRequiredView(source, R.id.v_like, "field 'mVLike'");
    target.mGroupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'mGroupEmpty'", Group.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    ivLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onViewClicked'");
    tvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "method 'onViewClicked'");
    ivAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
    tvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commnet, "method 'onViewClicked'");
    ivComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageLayout = null;
    target.mVComment = null;
    target.mVAttention = null;
    target.mVLike = null;
    target.mGroupEmpty = null;
    target.mRefreshLayout = null;

    ivLike.setOnClickListener(null);
    ivLike = null;
    tvLike.setOnClickListener(null);
    tvLike = null;
    ivAttention.setOnClickListener(null);
    ivAttention = null;
    tvAttention.setOnClickListener(null);
    tvAttention = null;
    ivComment.setOnClickListener(null);
    ivComment = null;
    tvComment.setOnClickListener(null);
    tvComment = null;
  }
}
