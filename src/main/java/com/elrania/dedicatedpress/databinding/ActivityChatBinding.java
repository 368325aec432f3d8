/*
 * Holds the chat screen's views, each passed in once through the constructor and kept in a public
 * final field, plus the click listener variable. Callers read the views straight from these
 * fields, while setting the listener goes through the abstract setClickListener so a subclass
 * decides how it reaches the views.
 */
package com.elrania.dedicatedpress.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrania.dedicatedpress.utils.qb.AttachmentPreviewAdapterView;

public abstract class ActivityChatBinding extends ViewDataBinding {
    /**
     * Typed as the custom HorizontalScrollView subclass, so callers reach it without a cast.
     */
    public final AttachmentPreviewAdapterView adapterAttachmentPreview;
    public final View dividerChat;
    public final View dividerChatAttachments;
    public final EditText etChatMessage;
    public final ImageView ivChatAttachment;
    public final ImageView ivChatSend;
    public final RelativeLayout layoutChatContainer;
    public final LinearLayout llAttachmentPreviewContainer;
    public final ProgressBar progressChat;
    public final RelativeLayout rlChatSendContainer;
    public final RecyclerView rvChatMessages;
    public final Toolbar toolbar;
    public final TextView tvTypingStatus;

    /**
     * Protected so a subclass can store the listener and read it again when it binds views.
     */
    protected View.OnClickListener mClickListener;

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AttachmentPreviewAdapterView adapterAttachmentPreview, View dividerChat,
        View dividerChatAttachments, EditText etChatMessage, ImageView ivChatAttachment,
        ImageView ivChatSend, RelativeLayout layoutChatContainer,
        LinearLayout llAttachmentPreviewContainer, ProgressBar progressChat,
        RelativeLayout rlChatSendContainer, RecyclerView rvChatMessages, Toolbar toolbar,
        TextView tvTypingStatus) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding watches;
        // the subclass supplies the number.
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterAttachmentPreview = adapterAttachmentPreview;
        this.dividerChat = dividerChat;
        this.dividerChatAttachments = dividerChatAttachments;
        this.etChatMessage = etChatMessage;
        this.ivChatAttachment = ivChatAttachment;
        this.ivChatSend = ivChatSend;
        this.layoutChatContainer = layoutChatContainer;
        this.llAttachmentPreviewContainer = llAttachmentPreviewContainer;
        this.progressChat = progressChat;
        this.rlChatSendContainer = rlChatSendContainer;
        this.rvChatMessages = rvChatMessages;
        this.toolbar = toolbar;
        this.tvTypingStatus = tvTypingStatus;
    }

    /**
     * Must be overridden, and the annotation allows null, so an implementation has to accept a
     * null listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
