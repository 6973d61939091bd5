package com.dalronix.piiics.utils.gabarits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PicAlbum;
import com.dalronix.piiics.utils.FilterHandler;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * An album page layout. Each photo slot has its generate method (generateFirst for the first
 * slot and so on) that shapes one photo for the slot, and generateAlbumPage puts the shaped slots
 * on a transparent page of Utils.pageWidth x Utils.pageHeight. The layout takes as many photos as
 * it has slot methods of its own; a page with fewer photos repeats them. Layouts are loaded by
 * name, so each needs a public no-argument constructor.
 */
public abstract class AlbumGabarit {

    private static final String[] SLOT_METHODS = {"generateFirst", "generateSecond", "generateThird", "generateFourth"};

    public Bitmap generateFirst(Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap generateSecond(Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap generateThird(Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap generateFourth(Bitmap bitmap) {
        return bitmap;
    }

    public abstract Bitmap generateAlbumPage(ArrayList<Bitmap> slots);

    /**
     * The page's photos (the crop files of its slots, with their filters) shaped for each slot.
     */
    public Single<List<Bitmap>> getCroppedBitmap(EditorPic page) {
        // fromCallable sets no scheduler, so the decoding runs on whichever thread subscribes.
        return Single.fromCallable(() -> {
            List<Bitmap> photos = new ArrayList<>();
            for (PicAlbum picAlbum : page.picAlbums) {
                Bitmap photo = BitmapFactory.decodeFile(picAlbum.getCropBitmapPath());
                Object filter = picAlbum.actions.get("filter");
                if (filter != null) {
                    photo = FilterHandler.get().applyFilter((String) filter, photo);
                }
                photos.add(photo);
            }
            // The decoded bitmaps are passed uncopied, so slot methods may recycle them.
            return generateSlots(photos, false);
        });
    }

    /**
     * The page laid out with this layout, for showing before it is chosen.
     */
    public Single<Bitmap> applyGabaritPreview(Context context, EditorPic page) {
        // The cast holds because generateSlots returns an ArrayList.
        return getCroppedBitmap(page).map(slots -> generateAlbumPage((ArrayList<Bitmap>) slots));
    }

    /**
     * The page made from the given pictures, which are left untouched.
     */
    public Bitmap applyThumbnailGabarit(ArrayList<Bitmap> pictures) {
        return generateAlbumPage(generateSlots(pictures, true));
    }

    /**
     * Copies are taken before any slot is generated, because a slot method may recycle its input.
     */
    private ArrayList<Bitmap> generateSlots(List<Bitmap> photos, boolean copyAll) {
        int count = getPhotoCount();
        List<Bitmap> inputs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // At least one photo is needed, since an empty list throws ArithmeticException here.
            // With 3 slots and 2 photos, the inputs are p0, p1 and a copy of p0. Extra photos are
            // ignored.
            Bitmap photo = photos.get(i % photos.size());
            // Copies are immutable, so a slot method cannot draw into its input.
            inputs.add(copyAll || i >= photos.size() ? photo.copy(Bitmap.Config.ARGB_8888, false) : photo);
        }
        ArrayList<Bitmap> slots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    slots.add(generateFirst(inputs.get(i)));
                    break;
                case 1:
                    slots.add(generateSecond(inputs.get(i)));
                    break;
                case 2:
                    slots.add(generateThird(inputs.get(i)));
                    break;
                // Index 3 and above go to generateFourth, and getPhotoCount never exceeds 4.
                default:
                    slots.add(generateFourth(inputs.get(i)));
                    break;
            }
        }
        return slots;
    }

    /**
     * The number of slot methods this layout defines itself, at least one.
     */
    protected int getPhotoCount() {
        int count = 0;
        for (String name : SLOT_METHODS) {
            try {
                // getMethod also finds inherited public methods, so the declaring class tells an
                // override from the base version, and an override in an intermediate subclass
                // counts too. Overrides are counted, not the highest slot: overriding only
                // generateFirst and generateThird gives 2 slots, and the second slot uses the base
                // generateSecond. The names must match the methods above.
                if (getClass().getMethod(name, Bitmap.class).getDeclaringClass() != AlbumGabarit.class) {
                    count++;
                }
            } catch (NoSuchMethodException e) {
                // every slot method is declared here
            }
        }
        return Math.max(1, count);
    }

    // ----------------------------------------------------------------------------------------------------
    // Drawing helpers for the layouts
    // ----------------------------------------------------------------------------------------------------

    /**
     * A blank transparent page.
     */
    protected static Bitmap newPage() {
        return Bitmap.createBitmap(Utils.pageWidth, Utils.pageHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * The whole photo scaled, keeping its aspect ratio, to fit in maxWidth x maxHeight.
     */
    protected static Bitmap fitInside(Bitmap photo, int maxWidth, int maxHeight) {
        // For example, 2000x1000 fitted into 500x500 is scaled by 0.25 to 500x250.
        float scale = Math.min((float) maxWidth / photo.getWidth(), (float) maxHeight / photo.getHeight());
        int width = Math.max(1, Math.round(photo.getWidth() * scale));
        int height = Math.max(1, Math.round(photo.getHeight() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(photo, null, new Rect(0, 0, width, height), scalePaint());
        return result;
    }

    /**
     * The centre of the photo scaled to cover exactly width x height.
     */
    protected static Bitmap centerCrop(Bitmap photo, int width, int height) {
        // For example, 2000x1000 covering 500x500 is scaled by 0.5, so the middle 1000x1000 (left
        // 500, top 0) is drawn. Math.min keeps rounding from reaching past the photo.
        float scale = Math.max((float) width / photo.getWidth(), (float) height / photo.getHeight());
        int sourceWidth = Math.min(photo.getWidth(), Math.round(width / scale));
        int sourceHeight = Math.min(photo.getHeight(), Math.round(height / scale));
        int left = (photo.getWidth() - sourceWidth) / 2;
        int top = (photo.getHeight() - sourceHeight) / 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(photo, new Rect(left, top, left + sourceWidth, top + sourceHeight),
                new Rect(0, 0, width, height), scalePaint());
        return result;
    }

    /**
     * The photo kept only inside the path; the rest is transparent.
     */
    protected static Bitmap clipToPath(Bitmap photo, Path path) {
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        // The path is drawn opaque to serve as the mask. SRC_IN keeps photo pixels only where the
        // mask has alpha, so anti-aliased edges fade. The path uses the photo's pixel coordinates.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, 0, 0, paint);
        return result;
    }

    /**
     * A page with the slot drawn at (left, top).
     */
    protected static Bitmap pageWith(Bitmap slot, float left, float top) {
        Bitmap page = newPage();
        // The slot is drawn unscaled, and any part outside the page is cut off.
        new Canvas(page).drawBitmap(slot, left, top, null);
        return page;
    }

    /**
     * A page with the slot drawn at its centre.
     */
    protected static Bitmap pageWithCentered(Bitmap slot) {
        return pageWith(slot, (Utils.pageWidth - slot.getWidth()) / 2f, (Utils.pageHeight - slot.getHeight()) / 2f);
    }

    private static Paint scalePaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
