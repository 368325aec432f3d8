/*
 * Binds the chat screen's inflated layout to typed view fields. A static table maps twelve view
 * ids to slots in a 13-entry array, and mapBindings fills that array from the root view. The
 * private constructor then casts each slot to its view type and passes it to the
 * ActivityChatBinding superclass. The click listener is the only variable; executeBindings only
 * clears the dirty flags, so a requested rebind does no view work.
 */
package com.elrania.dedicatedpress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.corazonloscabos.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so the ids are numbered 1 to 12 and the root becomes
        // bindings[0], the RelativeLayout passed as the container.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.rv_chat_messages, 2);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.progress_chat, 3);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.tv_typing_status, 4);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.ll_attachment_preview_container, 5);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.divider_chat_attachments, 6);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.adapter_attachment_preview, 7);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.divider_chat, 8);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.rl_chat_send_container, 9);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.iv_chat_attachment, 10);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.et_chat_message, 11);
        sViewsWithIds.put(com.elrania.dedicatedpress.R.id.iv_chat_send, 12);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrania.dedicatedpress.utils.qb.AttachmentPreviewAdapterView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's layout tag, then setRootTag links this binding to the root view.
        this.layoutChatContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit pending, replacing the all-ones initial value, so
                // hasPendingBindings reports true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and the check runs under the same lock that
            // guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the clickListener variable
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener; no dirty bit is set, so no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
