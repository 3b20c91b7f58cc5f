/*
 * Application subclass that holds process-wide state shared by the app's activities: the bitmaps
 * handed between screens, the chosen image's path and URI, note body and footer text, two sets of
 * text style settings (pen size, pen and background colors, shadow and bold flags), item and
 * category lists, a one-entry string map and the screen size. onCreate stores the application
 * context in a static field for code without a Context. Every accessor stores or returns the
 * reference itself, with no copying or synchronization, so callers share the same list, map and
 * bitmap objects.
 */
package com.dordador.photonotesmaker;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public class AppCstVar extends Application {

    /**
     * Null until onCreate runs, so getAppContext returns null before the application is created.
     */
    private static Context appContext;
    /**
     * Stays null until setCategoryList or clearCategoryList is called, so getCategoryList can
     * return null.
     */
    private ArrayList categoryList;
    /**
     * putCacheEntry clears it before each put, so it holds at most one entry.
     */
    private HashMap cacheMap = new HashMap();
    private ArrayList itemList = new ArrayList();
    /**
     * Bitmaps are shared by reference; for example the crop screen replaces editBitmap and
     * AddPhoto then shows it.
     */
    private Bitmap bodyBitmap, editBitmap, footerBitmap, resultBitmap;
    private Uri imageUri;
    /**
     * Both style sets share the same defaults: pen size 10, black pen, white background, red
     * shadow of radius 2, with shadow and bold off.
     */
    private int primaryPenSize = 10, primaryPenColor = Color.BLACK, primaryBgColor = Color.WHITE,
            primaryShadowColor = Color.RED, primaryShadowRadius = 2;
    private int secondaryPenSize = 10, secondaryPenColor = Color.BLACK, secondaryBgColor = Color.WHITE,
            secondaryShadowColor = Color.RED, secondaryShadowRadius = 2;
    /**
     * serverBaseUrl, noteBody and noteFooter start empty; imagePath starts null until
     * setImagePath.
     */
    private String serverBaseUrl = "", imagePath, noteBody = "", noteFooter = "";
    /**
     * screenWidth stays 0 until setScreenWidth is called, which leads the activities to pick the
     * 50-high banner. textPadding has no setter and stays 50.
     */
    private int screenWidth, screenHeight = 0, layoutMode = 1, textPadding = 50;
    private boolean primaryShadow = false, primaryBold = false;
    private boolean secondaryBold = false, secondaryShadow = false;

    public static Context getAppContext() {
        return appContext;
    }

    public Bitmap getBodyBitmap() {
        return bodyBitmap;
    }

    /**
     * Returns a fixed string with no field or setter behind it, as do getDomainSuffix,
     * getUpdatePath and getAuthDevicePage.
     */
    public String getKeyPrefix() {
        return "samplehost";
    }

    public String getServerBaseUrl() {
        return serverBaseUrl;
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

    public ArrayList getItemList() {
        return itemList;
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list obtained earlier from
     * getItemList keeps its items; the clear call acts on a list that is already empty.
     */
    public void clearItemList() {
        itemList = new ArrayList();
        itemList.clear();
    }

    public int getTextPadding() {
        return textPadding;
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

    /**
     * Empties the map first, so only the latest pair survives: put("a", "1") then put("b", "2")
     * leaves just b -> 2.
     */
    public void putCacheEntry(String key, String value) {
        cacheMap.clear();
        cacheMap.put(key, value);
    }

    public void setCategoryList(ArrayList categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCstVar.appContext = getApplicationContext();
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setPrimaryBold(boolean primaryBold) {
        this.primaryBold = primaryBold;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    /**
     * Keeps the passed list itself, so later changes by the caller show here; passing null makes
     * getItemList return null.
     */
    public void setItemList(ArrayList itemList) {
        this.itemList = itemList;
    }

    public void setEditBitmap(Bitmap editBitmap) {
        this.editBitmap = editBitmap;
    }

    public void setNoteFooter(String noteFooter) {
        this.noteFooter = noteFooter;
    }

    public void setPrimaryShadow(boolean primaryShadow) {
        this.primaryShadow = primaryShadow;
    }

    /**
     * Set from outside this class; both activities compare it with 800 to size their banner.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setFooterBitmap(Bitmap footerBitmap) {
        this.footerBitmap = footerBitmap;
    }

    public void setServerBaseUrl(String serverBaseUrl) {
        this.serverBaseUrl = serverBaseUrl;
    }

    public void setSecondaryBold(boolean secondaryBold) {
        this.secondaryBold = secondaryBold;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getNoteBody() {
        return noteBody;
    }

    public void setBodyBitmap(Bitmap bodyBitmap) {
        this.bodyBitmap = bodyBitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSecondaryShadow(boolean secondaryShadow) {
        this.secondaryShadow = secondaryShadow;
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

    public boolean getPrimaryBold() {
        return primaryBold;
    }

    public void setPrimaryBgColor(int primaryBgColor) {
        this.primaryBgColor = primaryBgColor;
    }

    public boolean getPrimaryShadow() {
        return primaryShadow;
    }

    public void setPrimaryShadowColor(int primaryShadowColor) {
        this.primaryShadowColor = primaryShadowColor;
    }

    public int getSecondaryPenSize() {
        return secondaryPenSize;
    }

    public void setPrimaryShadowRadius(int primaryShadowRadius) {
        this.primaryShadowRadius = primaryShadowRadius;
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

    public boolean getSecondaryBold() {
        return secondaryBold;
    }

    public void setSecondaryShadowColor(int secondaryShadowColor) {
        this.secondaryShadowColor = secondaryShadowColor;
    }

    public boolean getSecondaryShadow() {
        return secondaryShadow;
    }

    public void setSecondaryShadowRadius(int secondaryShadowRadius) {
        this.secondaryShadowRadius = secondaryShadowRadius;
    }

    public int getPrimaryBgColor() {
        return primaryBgColor;
    }

    /**
     * With an int argument the raw list's remove(int) runs, removing by position and shifting
     * later items down; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int selectedIndex) {
        itemList.remove(selectedIndex);
    }

    public int getPrimaryShadowColor() {
        return primaryShadowColor;
    }

    public ArrayList getCategoryList() {
        return categoryList;
    }

    /**
     * Like clearItemList, replaces the list with a new empty one, so getCategoryList is non-null
     * afterwards and earlier references keep their items.
     */
    public void clearCategoryList() {
        categoryList = new ArrayList();
        categoryList.clear();
    }

    public int getPrimaryShadowRadius() {
        return primaryShadowRadius;
    }

    public int getSecondaryBgColor() {
        return secondaryBgColor;
    }

    public String getAuthDevicePage() {
        return "authdevice.aspx";
    }

    public int getSecondaryShadowColor() {
        return secondaryShadowColor;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public int getSecondaryShadowRadius() {
        return secondaryShadowRadius;
    }

    /**
     * Null until setEditBitmap is called.
     */
    public Bitmap getEditBitmap() {
        return editBitmap;
    }

    public Bitmap getFooterBitmap() {
        return footerBitmap;
    }

}//AppCstVar
