/*
 * Holds one activity's summary strings and implements Parcelable so instances can be passed
 * through Android Parcel objects. writeToParcel writes the nine String fields in a fixed order.
 * The Parcel constructor reads them back through readFromParcel in that same order. CREATOR is the
 * entry point Android uses to rebuild single instances and arrays.
 */
package com.pelnoro.starhome.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityIntroModel implements Parcelable{
	String act_id;// 活动ID
	String act_src;// 活动源
	String act_title;// 活动标题
	String act_desc;// 活动描述
	String act_background;// 背景地址
	String act_status;// 活动状态
    /**
     * time, status_title and act_child_title have no inline notes but are parcelled the same way
     * as the six fields above.
     */
    String time;

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    String status_title;

    public String getAct_child_title() {
        return act_child_title;
    }

    public void setAct_child_title(String act_child_title) {
        this.act_child_title = act_child_title;
    }

    String act_child_title;
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getAct_id() {
		return act_id;
	}

	public void setAct_id(String act_id) {
		this.act_id = act_id;
	}

	public String getAct_src() {
		return act_src;
	}

	public void setAct_src(String act_src) {
		this.act_src = act_src;
	}

	public String getAct_title() {
		return act_title;
	}

	public void setAct_title(String act_title) {
		this.act_title = act_title;
	}

	public String getAct_desc() {
		return act_desc;
	}

	public void setAct_desc(String act_desc) {
		this.act_desc = act_desc;
	}

	public String getAct_background() {
		return act_background;
	}

	public void setAct_background(String act_background) {
		this.act_background = act_background;
	}

	public String getAct_status() {
		return act_status;
	}

	public void setAct_status(String act_status) {
		this.act_status = act_status;
	}

    /**
     * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor
     * and new instances have to come from a Parcel.
     */
    public ActivityIntroModel(Parcel paramParcel) {
        readFromParcel(paramParcel);
    }

    /**
     * Reads must follow exactly the order used in writeToParcel. Swapping two lines here would,
     * for example, put the title into act_src without raising any error.
     */
    private void readFromParcel(Parcel paramParcel) {
        this.act_id = paramParcel.readString();
        this.act_src = paramParcel.readString();
        this.act_title = paramParcel.readString();
        this.act_desc = paramParcel.readString();
        this.act_background = paramParcel.readString();
        this.act_status = paramParcel.readString();
        this.time = paramParcel.readString();
        this.status_title = paramParcel.readString();
        this.act_child_title=paramParcel.readString();
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Adding a field means appending a write here and a read at the same
     * position in readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.act_id);
        dest.writeString(this.act_src);
        dest.writeString(this.act_title);
        dest.writeString(this.act_desc);
        dest.writeString(this.act_background);
        dest.writeString(this.act_status);
        dest.writeString(this.time);
        dest.writeString(this.status_title);
        dest.writeString(this.act_child_title);
    }

    /**
     * Android looks for a public static field with this exact name when unparcelling, so renaming
     * it breaks reading these objects back.
     */
    public static final Creator<ActivityIntroModel>  CREATOR= new
            Creator<ActivityIntroModel>() {
                @Override
                public ActivityIntroModel createFromParcel(Parcel source) {
                    return new ActivityIntroModel(source);
                }

                // Returns an array of the given size with every slot null.
                @Override
                public ActivityIntroModel[] newArray(int size) {
                    return new ActivityIntroModel[size];
                }

            };
}
