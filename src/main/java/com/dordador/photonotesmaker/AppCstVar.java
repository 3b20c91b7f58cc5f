package com.dordador.photonotesmaker;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide holder for the state passed between activities: bitmaps, note text, pen settings
 * and lists. Everything is held only in memory, so it is lost when the process ends.
 */
public class AppCstVar extends Application {

    /**
     * Set in onCreate; it is null until the Application's onCreate has run.
     */
    private static Context appContext;
    /**
     * Stays null until setImageList or clearImageList is called, so getImageList can return null.
     */
    private ArrayList imageList;
    private HashMap cacheMap = new HashMap();
    private ArrayList itemList = new ArrayList();
    private Bitmap croppedBitmap, editBitmap, originalBitmap, resultBitmap;
    private Uri imageUri;
    private int primaryPenSize = 10, primaryPenColor = Color.BLACK, primaryBgColor = Color.WHITE,
            primaryHighlightColor = Color.RED, primaryStrokeWidth = 2;
    private int secondaryPenSize = 10, secondaryPenColor = Color.BLACK, secondaryBgColor = Color.WHITE,
            secondaryHighlightColor = Color.RED, secondaryStrokeWidth = 2;
    private String noteTitle = "", imagePath, noteBody = "", noteFooter = "";
    /**
     * screenWidth stays 0 until setScreenWidth is called, which leads the activities to pick the
     * 50-high banner. maxSize has no setter and stays 50.
     */
    private int screenWidth, lastIndex = 0, layoutMode = 1, maxSize = 50;
    private boolean flagOne = false, flagTwo = false;
    private boolean flagThree = false, flagFour = false;

    public static Context getAppContext() {
        return appContext;
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    public String getKeyPrefix() {
        return "samplehost";
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public HashMap getCacheMap() {
        return cacheMap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDomainSuffix() {
        return ".co.";
    }

    /**
     * Returns the live list, so changes made through it show up here.
     */
    public ArrayList getItemList() {
        return itemList;
    }

    public void clearItemList() {
        // A new list replaces the old one, so a list obtained earlier from getItemList keeps its
        // old items.
        itemList = new ArrayList();
        itemList.clear();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    public void setNoteBody(String noteBody) {
        this.noteBody = noteBody;
    }

    public void putCacheEntry(String key, String fileString) {
        // Clearing first means the map holds at most one entry, the last one put.
        cacheMap.clear();
        cacheMap.put(key, fileString);
    }

    public void setImageList(ArrayList imageList) {
        this.imageList = imageList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCstVar.appContext = getApplicationContext();
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setItemList(ArrayList itemList) {
        this.itemList = itemList;
    }

    /**
     * Setters only swap references; the previous bitmap is not recycled here.
     */
    public void setEditBitmap(Bitmap editBitmap) {
        this.editBitmap = editBitmap;
    }

    public void setNoteFooter(String noteFooter) {
        this.noteFooter = noteFooter;
    }

    public void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setFlagThree(boolean flagThree) {
        this.flagThree = flagThree;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public String getNoteBody() {
        return noteBody;
    }

    public void setCroppedBitmap(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFlagFour(boolean flagFour) {
        this.flagFour = flagFour;
    }

    public void setPrimaryPenSize(int primaryPenSize) {
        this.primaryPenSize = primaryPenSize;
    }

    public String getNoteFooter() {
        return noteFooter;
    }

    public void setPrimaryPenColor(int primaryPenColor) {
        this.primaryPenColor = primaryPenColor;
    }

    public int getPrimaryPenSize() {
        return primaryPenSize;
    }

    public void setSecondaryPenSize(int secondaryPenSize) {
        this.secondaryPenSize = secondaryPenSize;
    }

    public int getPrimaryPenColor() {
        return primaryPenColor;
    }

    public void setSecondaryPenColor(int secondaryPenColor) {
        this.secondaryPenColor = secondaryPenColor;
    }

    public boolean getFlagTwo() {
        return flagTwo;
    }

    public void setPrimaryBgColor(int primaryBgColor) {
        this.primaryBgColor = primaryBgColor;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    public void setPrimaryHighlightColor(int primaryHighlightColor) {
        this.primaryHighlightColor = primaryHighlightColor;
    }

    public int getSecondaryPenSize() {
        return secondaryPenSize;
    }

    public void setPrimaryStrokeWidth(int primaryStrokeWidth) {
        this.primaryStrokeWidth = primaryStrokeWidth;
    }

    public int getSecondaryPenColor() {
        return secondaryPenColor;
    }

    public void setSecondaryBgColor(int secondaryBgColor) {
        this.secondaryBgColor = secondaryBgColor;
    }

    public String getUpdatePath() {
        return "/updates/";
    }

    public boolean getFlagThree() {
        return flagThree;
    }

    public void setSecondaryHighlightColor(int secondaryHighlightColor) {
        this.secondaryHighlightColor = secondaryHighlightColor;
    }

    public boolean getFlagFour() {
        return flagFour;
    }

    public void setSecondaryStrokeWidth(int secondaryStrokeWidth) {
        this.secondaryStrokeWidth = secondaryStrokeWidth;
    }

    public int getPrimaryBgColor() {
        return primaryBgColor;
    }

    public void removeItem(int selectedIndex) {
        // remove(int) removes by position. An index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        itemList.remove(selectedIndex);
    }

    public int getPrimaryHighlightColor() {
        return primaryHighlightColor;
    }

    public ArrayList getImageList() {
        return imageList;
    }

    public void clearImageList() {
        // Works like clearItemList: references obtained earlier keep the old contents.
        imageList = new ArrayList();
        imageList.clear();
    }

    public int getPrimaryStrokeWidth() {
        return primaryStrokeWidth;
    }

    public int getSecondaryBgColor() {
        return secondaryBgColor;
    }

    public String getAuthDevicePage() {
        return "authdevice.aspx";
    }

    public int getSecondaryHighlightColor() {
        return secondaryHighlightColor;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public int getSecondaryStrokeWidth() {
        return secondaryStrokeWidth;
    }

    public Bitmap getEditBitmap() {
        return editBitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

}//AppCstVar
