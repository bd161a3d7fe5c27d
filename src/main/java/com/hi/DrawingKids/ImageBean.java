/*
 * Holds one int image id that can be read and replaced after construction.
 */
package com.hi.DrawingKids;

public class ImageBean {
    
    int imageId;



    ImageBean(int imageId){

        this.imageId=imageId;
    }


    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
