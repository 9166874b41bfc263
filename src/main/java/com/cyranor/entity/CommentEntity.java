/*
 * Serializable value object for one comment entry: a resource id, a name, a star count and the
 * text, plus up to three name and image pairs. Each setter returns this, so an entry can be built
 * in one chained expression. Each getter returns the stored field as it is.
 */
package com.cyranor.entity;

import java.io.Serializable;

public class CommentEntity implements Serializable  {
    /**
     * Defaults to 0 when never set, unlike the three image ids below.
     */
    private int res;
    private String name;
    private int startCount;
    private String content;

    /**
     * Null until setNameOne is called; the same holds for nameTwo and nameThree.
     */
    private String nameOne ;
    /**
     * Starts at -1 rather than 0, so an entry whose image was never set reads -1; the same holds
     * for imgResIdTwo and imgResIdThree.
     */
    private int imgResIdOne = -1;

    private String nameTwo ;
    private int imgResIdTwo = -1;

    private String nameThree ;
    private int imgResIdThree = -1 ;

    public String getContent() {
        return content;
    }

    public int getImgResIdOne() {
        return imgResIdOne;
    }

    public int getImgResIdThree() {
        return imgResIdThree;
    }

    public int getImgResIdTwo() {
        return imgResIdTwo;
    }

    public String getName() {
        return name;
    }

    public String getNameOne() {
        return nameOne;
    }

    public String getNameThree() {
        return nameThree;
    }

    public String getNameTwo() {
        return nameTwo;
    }

    public int getRes() {
        return res;
    }

    public int getStartCount() {
        return startCount;
    }

    public CommentEntity setContent(String content) {
        this.content = content;
        return this;
    }

    public CommentEntity setImgResIdOne(int imgResIdOne) {
        this.imgResIdOne = imgResIdOne;
        return this;
    }

    public CommentEntity setImgResIdThree(int imgResIdThree) {
        this.imgResIdThree = imgResIdThree;
        return this;
    }

    public CommentEntity setImgResIdTwo(int imgResIdTwo) {
        this.imgResIdTwo = imgResIdTwo;
        return this;
    }

    public CommentEntity setName(String name) {
        this.name = name;
        return this;
    }

    public CommentEntity setNameOne(String nameOne) {
        this.nameOne = nameOne;
        return this;
    }

    public CommentEntity setNameThree(String nameThree) {
        this.nameThree = nameThree;
        return this;
    }

    public CommentEntity setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
        return this;
    }

    public CommentEntity setRes(int res) {
        this.res = res;
        return this;
    }

    public CommentEntity setStartCount(int startCount) {
        this.startCount = startCount;
        return this;
    }
}
