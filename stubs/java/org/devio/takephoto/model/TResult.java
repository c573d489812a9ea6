// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.TResult): the images a take produced.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
        if (image != null) {
            images.add(image);
        }
    }

    /**
     * image may be null for a failed take.
     */
    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return image;
    }
}
