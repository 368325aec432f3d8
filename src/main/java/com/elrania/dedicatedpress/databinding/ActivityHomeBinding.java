/*
 * Exposes the home screen's views as public final fields and keeps its bindable state, a click
 * listener and nine values, in protected fields. Each setter stores its value and calls
 * invalidateAll, which in ActivityHomeBindingImpl marks the binding dirty and schedules
 * executeBindings to push every value to the views again. Getters only read the stored fields.
 */
package com.elrania.dedicatedpress.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrania.dedicatedpress.models.Title;

import java.util.ArrayList;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * The bottom bar is held as its own LayoutBottomBarBinding, so its inner views are reached as
     * bottomBar.btnChat and the like.
     */
    public final LayoutBottomBarBinding bottomBar;
    public final Button btSendEnc;
    public final ImageSwitcher imBackground;
    public final ImageView imClima;
    public final ImageView imClose;
    public final ImageView imLogo;
    public final View imSpace;
    public final RecyclerView rvMenu;
    public final TextView tVDay;
    public final TextView tVHour;
    public final TextView tVMin;
    public final TextView tVSec;
    public final TextView tvName;
    public final TextView tvNameCrono;
    public final TextView tvRoom;
    public final TextView tvWelcome;

    /**
     * Shared by seven clickable views in ActivityHomeBindingImpl, so one listener must tell them
     * apart by the view it receives.
     */
    protected View.OnClickListener mClickListener;
    /**
     * mHome, mSurvey and mChronometer each show or hide one of three inner LinearLayouts; false
     * means GONE, not INVISIBLE, so the space collapses.
     */
    protected boolean mHome;
    protected boolean mSurvey;
    protected boolean mChronometer;
    protected boolean mNotiSee;
    /**
     * Counts arrive as strings and are shown as given, with no parsing; the notification count's
     * view is visible only while mNotiSee is true.
     */
    protected String mNumNotification;
    protected String mNumChats;
    /**
     * Read by position: entries 0 to 4 label the welcome line and the four bottom-bar buttons, and
     * missing entries give empty text.
     */
    protected ArrayList<Title> mListTitle;
    protected String mName;
    protected String mRoom;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutBottomBarBinding bottomBar, Button btSendEnc, ImageSwitcher imBackground,
        ImageView imClima, ImageView imClose, ImageView imLogo, View imSpace, RecyclerView rvMenu,
        TextView tVDay, TextView tVHour, TextView tVMin, TextView tVSec, TextView tvName,
        TextView tvNameCrono, TextView tvRoom, TextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.btSendEnc = btSendEnc;
        this.imBackground = imBackground;
        this.imClima = imClima;
        this.imClose = imClose;
        this.imLogo = imLogo;
        this.imSpace = imSpace;
        this.rvMenu = rvMenu;
        this.tVDay = tVDay;
        this.tVHour = tVHour;
        this.tVMin = tVMin;
        this.tVSec = tVSec;
        this.tvName = tvName;
        this.tvNameCrono = tvNameCrono;
        this.tvRoom = tvRoom;
        this.tvWelcome = tvWelcome;
    }
    /**
     * Every setter rebinds all views, even when the value is unchanged, because invalidateAll
     * marks the whole binding dirty.
     */
    public void setClickListener(View.OnClickListener clickListener) { mClickListener = clickListener; invalidateAll(); }
    public View.OnClickListener getClickListener() { return mClickListener; }
    public void setHome(boolean home) { mHome = home; invalidateAll(); }
    public boolean getHome() { return mHome; }
    public void setSurvey(boolean survey) { mSurvey = survey; invalidateAll(); }
    public boolean getSurvey() { return mSurvey; }
    public void setChronometer(boolean chronometer) { mChronometer = chronometer; invalidateAll(); }
    public boolean getChronometer() { return mChronometer; }
    public void setNotiSee(boolean notiSee) { mNotiSee = notiSee; invalidateAll(); }
    public boolean getNotiSee() { return mNotiSee; }
    public void setNumNotification(String numNotification) { mNumNotification = numNotification; invalidateAll(); }
    public String getNumNotification() { return mNumNotification; }
    public void setNumChats(String numChats) { mNumChats = numChats; invalidateAll(); }
    public String getNumChats() { return mNumChats; }
    public void setListTitle(ArrayList<Title> listTitle) { mListTitle = listTitle; invalidateAll(); }
    public ArrayList<Title> getListTitle() { return mListTitle; }
    public void setName(String name) { mName = name; invalidateAll(); }
    public String getName() { return mName; }
    public void setRoom(String room) { mRoom = room; invalidateAll(); }
    public String getRoom() { return mRoom; }
}
