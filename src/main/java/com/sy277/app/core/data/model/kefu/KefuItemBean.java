package com.sy277.app.core.data.model.kefu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One customer-service help group read from the kefu asset: a title and its questions.
 */
public class KefuItemBean {

    private String title;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One question of a help group and its answer; parcelable so a group's list can travel in a
     * fragment's arguments.
     */
    public static class ItemsBean implements Parcelable {

        /**
         * Only title1 and content travel through a parcel; add any new field to both parcel
         * methods.
         */
        private String title1;
        private String content;

        public String getTitle1() {
            return title1;
        }

        public String getContent() {
            return content;
        }

        /**
         * Reads in the order writeToParcel writes, title1 then content; swapping either side mixes
         * the two strings up.
         */
        protected ItemsBean(Parcel in) {
            title1 = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title1);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
