/*
 * A process-wide singleton, created on the first getInstance call, that carries the picture index
 * chosen in the grid and records the last tap's point with its old and new colours. The four tap
 * fields have only setters here, and every field starts at 0.
 */
package com.hi.DrawingKids.utils;

/**
 * Carries the chosen picture's index to ColorFillActivity; keeps the last tap and its colours.
 */
public class Session {
    private static Session instance;
    private int imageIndex;
    private int x;
    private int y;
    private int pixelColor;
    private int newColor;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPixelColor(int pixelColor) {
        this.pixelColor = pixelColor;
    }

    public void setNewColor(int newColor) {
        this.newColor = newColor;
    }
}
