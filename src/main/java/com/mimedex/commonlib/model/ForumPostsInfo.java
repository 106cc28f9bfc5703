/*
 * Forum post record that can be carried in a Parcel and builds styled text for display. getTimeStr
 * passes createTime to FormatUtils. getSourceStr appends a shop type name, looked up through
 * LocalDataManager, and colours it. getTopEssence puts top and essence icons before a title
 * according to isTop and isEssence. writeToParcel and the Parcel constructor must keep the same
 * field sequence, including the nested User and the AttachInfo list.
 */
package com.mimedex.commonlib.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.LocalDataManager;

import java.util.List;

public class ForumPostsInfo implements Parcelable {

    public String infoBbsNum;
    public User user;
    public String shopTypeNum;
    public String title;
    public String createTime;
    public String content;
    public int browseCount;
    public int praiseCount;
    public int comment;
    public int isTop;
    public int isEssence;
    public String updateTime;
    public List<AttachInfo> attachList;
    /**
     * isTop and isEssence count as set only when equal to YES; NO, 0 or any other value takes the
     * no-icon path.
     */
    public static final int YES = 1;
    public static final int NO = 2;



    /**
     * Hands the pattern and createTime to FormatUtils.reformatDateMinute, so the output depends
     * entirely on that helper.
     */
    public String getTimeStr(){
       return FormatUtils.reformatDateMinute("yyyy-MM-dd",createTime);
    }

    /**
     * Returns str followed by the coloured shop type name, or an empty builder when no name is
     * found.
     */
    public SpannableStringBuilder getSourceStr(String str, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        String tail = LocalDataManager.getExistingInstance().getShopTypeNameByNum(shopTypeNum);
        // TextUtils.isEmpty is true for both null and "", and in either case str is discarded
        // along with the missing name.
        if (TextUtils.isEmpty(tail)) {
            builder = new SpannableStringBuilder();
        } else {
            builder.append(tail);
            // The span starts at a fixed index 3, so the colour begins at the fourth character.
            // For example, with str "abc" and tail "xy", only "xy" is coloured. The combined text
            // must be at least three characters long for this range to be valid.
            builder.setSpan(new ForegroundColorSpan(color), 3, builder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * drawables[0] is the top icon and drawables[1] the essence icon; only the indices needed by
     * the flags are touched. With neither flag set, the array is never read.
     */
    public SpannableString getTopEssence(Drawable[] drawables,String str) {
        SpannableString spannableString = null;
        if (isTop == YES && isEssence == YES) {
            // Two leading spaces reserve one character for each icon. For example, with str "Hi"
            // the text is "  Hi": index 0 becomes the top icon and index 1 the essence icon.
            spannableString = new SpannableString("  " + str);
            // A Drawable's bounds start empty, so each is sized to its intrinsic dimensions;
            // otherwise the ImageSpan would draw at zero size.
            drawables[0].setBounds(0, 0, drawables[0].getIntrinsicWidth(), drawables[0].getIntrinsicHeight());
            drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth(), drawables[1].getIntrinsicHeight());
            ImageSpan topSpan = new ImageSpan(drawables[0], ImageSpan.ALIGN_BASELINE);
            ImageSpan essenceSpan = new ImageSpan(drawables[1], ImageSpan.ALIGN_BASELINE);
            // INCLUSIVE_EXCLUSIVE means text inserted right before the span joins it, while text
            // typed after it does not.
            spannableString.setSpan(topSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(essenceSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (isTop == YES) {
            spannableString = new SpannableString(" " + str);
            drawables[0].setBounds(0, 0, drawables[0].getIntrinsicWidth(), drawables[0].getIntrinsicHeight());
            ImageSpan topSpan = new ImageSpan(drawables[0], ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(topSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (isEssence == YES) {
            spannableString = new SpannableString(" " + str);
            drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth(), drawables[1].getIntrinsicHeight());
            ImageSpan essenceSpan = new ImageSpan(drawables[1], ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(essenceSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Even with no icons the result begins with one space, so every branch returns a
            // string one or two characters longer than str.
            spannableString = new SpannableString(" " + str);
        }
        return spannableString;
    }


    /**
     * Parcelable requires this public static CREATOR; it rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Creator<ForumPostsInfo> CREATOR = new Creator<ForumPostsInfo>() {
        @Override
        public ForumPostsInfo createFromParcel(Parcel in) {
            return new ForumPostsInfo(in);
        }

        @Override
        public ForumPostsInfo[] newArray(int size) {
            return new ForumPostsInfo[size];
        }
    };

    public ForumPostsInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoBbsNum);
        // writeParcelable requires User to be Parcelable and records its class, so the read side
        // must supply a class loader that can find it.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.shopTypeNum);
        dest.writeString(this.title);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeInt(this.browseCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.comment);
        dest.writeInt(this.isTop);
        dest.writeInt(this.isEssence);
        dest.writeString(this.updateTime);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList turns that
        // back into null, so null survives the round trip.
        dest.writeTypedList(this.attachList);
    }

    /**
     * The reads must follow the exact sequence of writeToParcel; a mismatch shifts every later
     * field onto the wrong value.
     */
    protected ForumPostsInfo(Parcel in) {
        this.infoBbsNum = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.shopTypeNum = in.readString();
        this.title = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.browseCount = in.readInt();
        this.praiseCount = in.readInt();
        this.comment = in.readInt();
        this.isTop = in.readInt();
        this.isEssence = in.readInt();
        this.updateTime = in.readString();
        // AttachInfo.CREATOR rebuilds each element, so AttachInfo must be Parcelable for this
        // list.
        this.attachList = in.createTypedArrayList(AttachInfo.CREATOR);
    }
}
