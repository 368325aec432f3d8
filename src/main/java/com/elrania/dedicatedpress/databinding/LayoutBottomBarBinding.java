/*
 * Looks up the bottom bar's six views by id once under a LinearLayout root and keeps them in
 * public final fields.
 */
package com.elrania.dedicatedpress.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrania.dedicatedpress.R;

/**
 * Has no variables and no rebinding; its fields are set only in the constructor.
 */
public final class LayoutBottomBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bottomNewspaper;
    public final TextView bottomNotify;
    public final TextView bottomSetting;
    public final TextView btnChat;
    public final TextView tvNumChats;
    public final TextView tvNumNotification;

    /**
     * A missing id leaves its field null, since findViewById returns null rather than throwing.
     */
    private LayoutBottomBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.bottomNewspaper = rootView.findViewById(R.id.bottomNewspaper);
        this.bottomNotify = rootView.findViewById(R.id.bottomNotify);
        this.bottomSetting = rootView.findViewById(R.id.bottomSetting);
        this.btnChat = rootView.findViewById(R.id.btnChat);
        this.tvNumChats = rootView.findViewById(R.id.tvNumChats);
        this.tvNumNotification = rootView.findViewById(R.id.tvNumNotification);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutBottomBarBinding bind(View rootView) {
        // The cast requires the root to be a LinearLayout; any other view throws
        // ClassCastException.
        return new LayoutBottomBarBinding((LinearLayout) rootView);
    }
}
