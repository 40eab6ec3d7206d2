/*
 * Models one particle of a burst animation that travels in a straight line from the centre of a
 * drawing surface to a random point on one of its four edges. The constructor or reset picks
 * random looks (alpha, scale, rotation, star flag, colour, speed) and a target point. It then
 * builds the Path from the centre to that point and caches the path's length in distance.
 * advanceFrame moves frame forward by speed. Parceling saves only the scalar fields and rebuilds
 * the Path and PathMeasure from the saved target point.
 */
package com.fentator.android.coupleshoroscope.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

public class BurstItem implements Parcelable {

    /**
     * Floor applied to the random alpha so an item is never nearly invisible; the result lies in
     * 60..254.
     */
    private static final int MIN_ALPHA = 60;

    /**
     * Floor for the random scale, so scale runs from 0.4 up to just under 1.
     */
    private static final float MIN_SCALE = 0.4f;

    public int frame;
    public int alpha;
    public boolean isStar;
    public int color;

    public Path path;
    public PathMeasure pathMeasure;
    public float distance;
    public int x;
    public int y;
    private int surfaceWidth;

    private int surfaceHeight;

    public float scale;

    public float rotate;
    private static Random sRandom = new Random();
    private int edge;

    public int speed;

    public static final Parcelable.Creator<BurstItem> CREATOR = new Parcelable.Creator<BurstItem>() {
        public BurstItem createFromParcel(Parcel in) {
            return new BurstItem(in);
        }

        public BurstItem[] newArray(int size) {
            return new BurstItem[size];
        }
    };

    public BurstItem(int surfaceWidth, int surfaceHeight) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        initPath();
        randomize();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected BurstItem(Parcel in) {
        this.frame = in.readInt();
        this.alpha = in.readInt();
        this.isStar = in.readByte() != 0;
        this.color = in.readInt();
        this.distance = in.readFloat();
        this.x = in.readInt();
        this.y = in.readInt();
        this.surfaceWidth = in.readInt();
        this.surfaceHeight = in.readInt();
        this.scale = in.readFloat();
        this.rotate = in.readFloat();
        this.speed = in.readInt();

        // The Path is not parceled, so it is rebuilt from the centre to the saved x,y, and this
        // also recomputes distance.
        initPath();
        generatePath(x, y);
    }

    /**
     * frame grows by 1 to 3 per call, so a faster item covers its path in fewer frames.
     */
    public void advanceFrame() {
        this.frame+=speed;
    }

    /**
     * Clears the old line and restarts at the centre before randomize appends a new segment;
     * without the reset, PathMeasure would measure both segments and distance would include the
     * old one.
     */
    public void reset() {
        path.reset();
        path.moveTo(surfaceWidth / 2, surfaceHeight / 2);
        this.frame = 0;
        randomize();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.frame);
        dest.writeInt(this.alpha);
        dest.writeByte((byte) (this.isStar ? 1 : 0));
        dest.writeInt(this.color);
        dest.writeFloat(this.distance);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.surfaceWidth);
        dest.writeInt(this.surfaceHeight);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.rotate);
        dest.writeInt(this.speed);
    }

    private void initPath() {
        path = new Path();
        path.moveTo(surfaceWidth / 2, surfaceHeight / 2);
        pathMeasure = new PathMeasure();
    }

    private void randomize() {
        this.alpha = Math.max(MIN_ALPHA, sRandom.nextInt(255));
        this.scale = Math.max(MIN_SCALE, sRandom.nextFloat());
        this.rotate = sRandom.nextInt(360);
        // nextInt(10) gives 0..9 and only 0, 4 and 8 pass the test, so about three items in ten
        // are stars.
        this.isStar = sRandom.nextInt(10) % 4 == 0;
        this.color = (this.isStar) ? 0xFF888888 : 0xFFFF0000;
        // Gives a speed of 1, 2 or 3.
        this.speed = sRandom.nextInt(3)+1;
        generateRandomPath();
    }

    /**
     * Appends one straight segment from the current end of the path and measures the whole path.
     * For example, on a 1000x800 surface the centre is (500,400), and a top-edge point (500,0)
     * gives a distance of 400.
     */
    private void generatePath(int x, int y) {
        path.lineTo(x, y);
        pathMeasure.setPath(path, false);
        this.distance = pathMeasure.getLength();
    }

    /**
     * Picks one of four edges uniformly, then a random spot along it. nextInt needs a positive
     * bound, so the surface width and height must both be above zero.
     */
    private void generateRandomPath() {
        this.edge = sRandom.nextInt(4);
        switch (this.edge) {
            case 0: // Top
                this.x = sRandom.nextInt(surfaceWidth);
                this.y = 0;
                break;
            case 1: // Bottom
                this.x = sRandom.nextInt(surfaceWidth);
                this.y = surfaceHeight;
                break;
            case 2: // Left
                this.x = 0;
                this.y = sRandom.nextInt(surfaceHeight);
                break;
            case 3: // Right
                this.x = surfaceWidth;
                this.y = sRandom.nextInt(surfaceHeight);
                break;
        }

        generatePath(x, y);
    }
}
