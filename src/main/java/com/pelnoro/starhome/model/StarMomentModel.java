/*
 * Holds one moment as the server sends it, plus two grid-cell sizes set in the app, and moves it
 * between screens as a Parcelable. writeToParcel and the Parcel constructor must name the same
 * fields in the same order and with the same types, because a parcel holds bare values with no
 * names. CREATOR is what Android calls to rebuild the object. Setters let code update counters and
 * flags in place, and the next parcel carries the change.
 */
package com.pelnoro.starhome.model;

import android.os.Parcel;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;

import java.util.List;

/**
 * One moment (a photo with its text, marks, praises and comments). Parcelable, as an
 * AsymmetricItem of the photo grid and for the image detail screen; the lists travel as
 * Serializable elements.
 */
public class StarMomentModel implements AsymmetricItem {
	String photo_id;
	String id;// 参赛编号
	String uid;
	String nickname;
	String my_pic;
	String bk_pic;
	String photo_pic;
	String thumb_photo_pic;
	String desc;
	String time;
	String create_time;
	String share_url;
	String act_title;
	String award_info;
	/**
	 * is_attention and is_praise are int flags, while is_freeze is a boolean; in the parcel all
	 * three are written as ints.
	 */
	int is_attention;
	int is_praise;
	int praise;
	int comments;
	boolean is_freeze;
	/**
	 * Each list is written with writeList, so every element must be a value Parcel can write, such
	 * as a Serializable object.
	 */
	List<MomentMarkModel> marks;
	List<MomentPraiseIntroModel> praise_data_list;
	List<MomentCommentIntroModel> comment_data_list;
	// grid cell size, not from the server
	transient int columnSpan;
	/**
	 * transient keeps the spans out of Gson parsing and Java serialization, yet writeToParcel
	 * still writes them, so a parcelled moment keeps its cell size.
	 */
	transient int rowSpan;

	public StarMomentModel() {
	}

	public String getPhoto_id() {
		return photo_id;
	}

	public void setPhoto_id(String photo_id) {
		this.photo_id = photo_id;
	}

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMy_pic() {
		return my_pic;
	}

	public void setMy_pic(String my_pic) {
		this.my_pic = my_pic;
	}

	public String getBk_pic() {
		return bk_pic;
	}

	public String getPhoto_pic() {
		return photo_pic;
	}

	public void setPhoto_pic(String photo_pic) {
		this.photo_pic = photo_pic;
	}

	public String getThumb_photo_pic() {
		return thumb_photo_pic;
	}

	public void setThumb_photo_pic(String thumb_photo_pic) {
		this.thumb_photo_pic = thumb_photo_pic;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getAct_title() {
		return act_title;
	}

	public String getAward_info() {
		return award_info;
	}

	public int getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(int is_attention) {
		this.is_attention = is_attention;
	}

	public int getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(int is_praise) {
		this.is_praise = is_praise;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public boolean is_freeze() {
		return is_freeze;
	}

	public void setIs_freeze(boolean is_freeze) {
		this.is_freeze = is_freeze;
	}

	public List<MomentMarkModel> getMarks() {
		return marks;
	}

	public void setMarks(List<MomentMarkModel> marks) {
		this.marks = marks;
	}

	public List<MomentPraiseIntroModel> getPraise_data_list() {
		return praise_data_list;
	}

	public List<MomentCommentIntroModel> getComment_data_list() {
		return comment_data_list;
	}

	/**
	 * The asymmetric grid asks each item for its size in cells; these return what the setters last
	 * stored, which is 0 until they are called.
	 */
	@Override
	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan;
	}

	@Override
	public int getRowSpan() {
		return rowSpan;
	}

	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them.
	 */
	@SuppressWarnings("unchecked")
	StarMomentModel(Parcel in) {
		// Reads must follow writeToParcel exactly; moving one read without its matching write
		// shifts every later value, for example reading an int where a string sits.
		photo_id = in.readString();
		id = in.readString();
		uid = in.readString();
		nickname = in.readString();
		my_pic = in.readString();
		bk_pic = in.readString();
		photo_pic = in.readString();
		thumb_photo_pic = in.readString();
		desc = in.readString();
		time = in.readString();
		create_time = in.readString();
		share_url = in.readString();
		act_title = in.readString();
		award_info = in.readString();
		is_attention = in.readInt();
		is_praise = in.readInt();
		praise = in.readInt();
		comments = in.readInt();
		// Any stored value other than 1 reads as false.
		is_freeze = in.readInt() == 1;
		// This class's loader lets readArrayList find the app's element classes; the platform's
		// default loader may not find them.
		ClassLoader loader = StarMomentModel.class.getClassLoader();
		marks = in.readArrayList(loader);
		praise_data_list = in.readArrayList(loader);
		comment_data_list = in.readArrayList(loader);
		columnSpan = in.readInt();
		rowSpan = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is fourteen strings, four ints, the freeze flag, the three lists and then the
		// two spans; a new field must go at the same spot here and in the constructor.
		dest.writeString(photo_id);
		dest.writeString(id);
		dest.writeString(uid);
		dest.writeString(nickname);
		dest.writeString(my_pic);
		dest.writeString(bk_pic);
		dest.writeString(photo_pic);
		dest.writeString(thumb_photo_pic);
		dest.writeString(desc);
		dest.writeString(time);
		dest.writeString(create_time);
		dest.writeString(share_url);
		dest.writeString(act_title);
		dest.writeString(award_info);
		dest.writeInt(is_attention);
		dest.writeInt(is_praise);
		dest.writeInt(praise);
		dest.writeInt(comments);
		// Written as 1 for true and 0 for false.
		dest.writeInt(is_freeze ? 1 : 0);
		dest.writeList(marks);
		dest.writeList(praise_data_list);
		dest.writeList(comment_data_list);
		dest.writeInt(columnSpan);
		dest.writeInt(rowSpan);
	}

	/**
	 * Android needs a public static final field named CREATOR to rebuild moments from a parcel and
	 * to make arrays of them.
	 */
	public static final Creator<StarMomentModel> CREATOR = new Creator<StarMomentModel>() {
		@Override
		public StarMomentModel createFromParcel(Parcel source) {
			return new StarMomentModel(source);
		}

		@Override
		public StarMomentModel[] newArray(int size) {
			return new StarMomentModel[size];
		}
	};
}
