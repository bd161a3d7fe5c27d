package com.hi.DrawingKids.utils;

/**
 * Carries the chosen picture's index to ColorFillActivity; keeps the last tap and its colours.
 */
public class Session {
    private static Session instance;
    private int imageResId;
    private int x;
    private int y;
    private int i;
    private int j;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setJ(int j) {
        this.j = j;
    }
}
