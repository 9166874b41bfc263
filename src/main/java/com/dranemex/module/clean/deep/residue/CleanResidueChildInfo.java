/*
 * Holds one residue file, with its path, a source label, a size and whether the user selected it.
 * It is parcelable so it can be passed between screens. writeToParcel and the Parcel constructor
 * handle the same four fields in the same order.
 */
package com.dranemex.module.clean.deep.residue;

import android.os.Parcel;
import android.os.Parcelable;

public class CleanResidueChildInfo implements Parcelable {
        /**
         * This path is handed to the file deletion when the child is cleaned.
         */
        public String filePath;
        public String source;
        /**
         * Summed into the item and screen totals, and formatted for display by AppUtils.
         */
        public long fileSize;
        /**
         * Toggled by the list and select-all actions. Only children with this flag set are removed
         * and deleted by the clean button.
         */
        public boolean isChecked;

        public CleanResidueChildInfo() {
        }

        @Override
        public String toString() {
            return "CleanResidueChildInfo{" +
                    "filePath='" + filePath + '\'' +
                    ", source='" + source + '\'' +
                    ", fileSize=" + fileSize +
                    ", isChecked=" + isChecked +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor, or the fields
            // are read back into the wrong members.
            dest.writeString(this.filePath);
            dest.writeString(this.source);
            dest.writeLong(this.fileSize);
            // The boolean is written as a byte, 1 or 0, and read back as true for any nonzero
            // byte.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * This constructor leaves source null.
         */
        public CleanResidueChildInfo(String path, boolean isSelect, long size) {
            super();
            filePath = path;
            isChecked = isSelect;
            fileSize = size;
        }

        protected CleanResidueChildInfo(Parcel in) {
            this.filePath = in.readString();
            this.source = in.readString();
            this.fileSize = in.readLong();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Used by the Android framework to rebuild instances, and arrays of them, from a Parcel.
         */
        public static final Creator<CleanResidueChildInfo> CREATOR = new Creator<CleanResidueChildInfo>() {
            @Override
            public CleanResidueChildInfo createFromParcel(Parcel source) {
                return new CleanResidueChildInfo(source);
            }

            @Override
            public CleanResidueChildInfo[] newArray(int size) {
                return new CleanResidueChildInfo[size];
            }
        };
    }
