// Stand-in for XPage (not served here): what page to open, with its arguments; travels to the
// container activity as the intent extra "SwitchBean". Every page opens in a container activity of
// its own here, so whether a new activity is asked for makes no difference.
package com.xuexiang.xpage.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;

public class CoreSwitchBean implements Parcelable {
    public static final String KEY_SWITCH_BEAN = "SwitchBean";

    private final String pageName;
    private final Bundle bundle;

    public CoreSwitchBean(Class<? extends Fragment> pageClass) {
        this(pageClass, new Bundle());
    }

    public CoreSwitchBean(Class<? extends Fragment> pageClass, Bundle bundle) {
        this.pageName = pageClass.getName();
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    private CoreSwitchBean(Parcel in) {
        pageName = in.readString();
        bundle = in.readBundle(getClass().getClassLoader());
    }

    public String getPageName() {
        return pageName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public CoreSwitchBean setNewActivity(boolean newActivity) {
        return this;
    }

    public Class<? extends XPageActivity> getContainActivityClazz() {
        return XPageActivity.class;
    }

    /**
     * Pages open without transition animations here.
     */
    public int[] getAnim() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageName);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoreSwitchBean> CREATOR = new Creator<CoreSwitchBean>() {
        @Override
        public CoreSwitchBean createFromParcel(Parcel in) {
            return new CoreSwitchBean(in);
        }

        @Override
        public CoreSwitchBean[] newArray(int size) {
            return new CoreSwitchBean[size];
        }
    };
}
