package com.dalronix.piiics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Renders a view into a Bitmap (needs @GraphicsMode(NATIVE)) and writes target/screenshots/NAME.png. */
public final class Screenshots {
    private Screenshots() {}

    /**
     * What capture returns. distinctColors counts distinct ARGB values over every pixel, so a
     * blank render gives 1 and a drawn screen gives more.
     */
    public static final class Shot {
        public final File file;
        public final int width;
        public final int height;
        public final int distinctColors;

        Shot(File file, int width, int height, int distinctColors) {
            this.file = file;
            this.width = width;
            this.height = height;
            this.distinctColors = distinctColors;
        }
    }

    /**
     * The native graphics runtime looks its Java classes (file descriptor, NIO buffers) up once, from the thread that
     * first needs them; on a background thread that is interrupted meanwhile that look-up fails and the JVM aborts
     * ("Class not found: java/nio/FloatBuffer"). This makes that first use here, on the calling (main) thread.
     */
    public static void warmUpNativeGraphics(File dir) throws IOException {
        File file = new File(dir, "warm-up.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decoding through a file descriptor makes the native side look up the file descriptor
        // class here, on this thread.
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            android.graphics.BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        // The copy out to a ByteBuffer and back in makes the native side look up the NIO buffer
        // classes.
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        // copyPixelsToBuffer leaves the position at the end. Without the rewind,
        // copyPixelsFromBuffer would find no bytes left to read and throw.
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        file.delete();
    }

    public static Shot capture(View view, String name) throws IOException {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w == 0 || h == 0) { // never laid out: lay it out at the default Robolectric screen size
            w = view.getResources().getDisplayMetrics().widthPixels;
            h = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // One int per pixel. For example, 480 x 800 gives 384,000 ints, so memory grows with the
        // screen size.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Set<Integer> colors = new HashSet<>();
        for (int p : pixels) {
            colors.add(p);
        }

        // The screenshots.dir system property can move the output folder. The result of mkdirs is
        // not checked, so a folder that can't be made only shows up as an error when the file is
        // opened.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        // The name is used as the file name, so a later capture under the same name overwrites the
        // earlier file.
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return new Shot(out, w, h, colors.size());
    }
}
