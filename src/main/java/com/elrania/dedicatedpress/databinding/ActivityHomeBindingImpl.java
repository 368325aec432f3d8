/*
 * Binds the home layout: views are found once through mapBindings, then each executeBindings
 * writes the listener, visibilities, counts, titles, name and room from the fields of
 * ActivityHomeBinding. Setters call invalidateAll, which sets a single dirty bit and asks for a
 * rebind; executeBindings clears the bit and refreshes every view, so no field is tracked on its
 * own.
 */
package com.elrania.dedicatedpress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrania.dedicatedpress.R;
import com.elrania.dedicatedpress.models.Title;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No include is registered, so the bottom bar is bound by hand from its view at index 4
     * instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Order matters: the id at position i lands at binding index i + 4, which must match the
        // casts in the private constructor; tvWelcome, at position 15, becomes index 19.
        int[] ids = {R.id.bottomBar, R.id.btSendEnc, R.id.imBackground, R.id.imClima, R.id.imClose,
            R.id.imLogo, R.id.imSpace, R.id.rvMenu, R.id.tVDay, R.id.tVHour, R.id.tVMin, R.id.tVSec,
            R.id.tvName, R.id.tvNameCrono, R.id.tvRoom, R.id.tvWelcome};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 4);
        }
    }
    /**
     * Shown or hidden by mHome, mSurvey and mChronometer, in that order.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root, 1 to 3 the views tagged binding_<n>, 4 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , LayoutBottomBarBinding.bind((View) bindings[4])
            , (Button) bindings[5]
            , (ImageSwitcher) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every variable; the lock keeps a concurrent executeBindings
                // from losing the mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 5 is the id of the clickListener variable, as in ActivityChatBindingImpl.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so a setter called during this pass marks the
            // binding dirty again and schedules another pass.
            mDirtyFlags = 0;
        }
        // All seven views get the same listener, and a null one clears it from each.
        View[] clickable = {imClima, imClose, btSendEnc, bottomBar.bottomSetting, bottomBar.btnChat,
            bottomBar.bottomNotify, bottomBar.bottomNewspaper};
        for (View view : clickable) {
            view.setOnClickListener(mClickListener);
        }
        mboundView1.setVisibility(mHome ? View.VISIBLE : View.GONE);
        mboundView2.setVisibility(mSurvey ? View.VISIBLE : View.GONE);
        mboundView3.setVisibility(mChronometer ? View.VISIBLE : View.GONE);
        bottomBar.tvNumNotification.setVisibility(mNotiSee ? View.VISIBLE : View.GONE);
        bottomBar.tvNumNotification.setText(mNumNotification);
        bottomBar.tvNumChats.setText(mNumChats);
        // listTitle[0] is the welcome line, 1 to 4 the bottom bar's labels.
        tvWelcome.setText(titleAt(0));
        bottomBar.bottomSetting.setText(titleAt(1));
        bottomBar.btnChat.setText(titleAt(2));
        bottomBar.bottomNotify.setText(titleAt(3));
        bottomBar.bottomNewspaper.setText(titleAt(4));
        tvName.setText(mName);
        tvRoom.setText(mRoom);
    }

    @Nullable
    private String titleAt(int index) {
        // getFromList returns null for a null list or an index past its end, so with three titles
        // titleAt(3) and titleAt(4) are null and those two buttons show empty text.
        Title title = getFromList(mListTitle, index);
        return title != null ? title.getTitle() : null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
