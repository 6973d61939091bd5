package com.dalronix.piiics.model;

import android.content.Context;

import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.utils.DraftsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * A photo book ("ALBUM") or print ("PRINT") order kept as "<id>.json" in its own directory,
 * next to the CROP and FINAL folders of its pages. An album has a front and a back cover around
 * its pages.
 */
public class Command {

    private static final String ALBUM = "ALBUM";
    private static final String PRINT = "PRINT";
    private static final String FILE_FORMAT_NAME_JSON = ".json";
    /**
     * The number of album pages the base price covers.
     */
    private static final int INCLUDED_PAGES = 20;

    private final String commandID;
    private final String type;
    private final String commandRootDirectoryPath;
    private String designMode;
    private LocalOrderStatus localOrderStatus = LocalOrderStatus.DRAFT;
    private AlbumOptions albumOptions = new AlbumOptions();
    private EditorPic albumFrontCover;
    private EditorPic albumBackCover;
    private final ArrayList<EditorPic> editorPics = new ArrayList<>();

    /**
     * A command in the album or print drafts directory, by its type.
     */
    public Command(String commandID, String type) {
        // Any type other than ALBUM goes under the print drafts directory; the command's folder is
        // named by its id.
        this(commandID, type, new File(ALBUM.equals(type) ? DraftsUtils.getAlbumDirectoryPath()
                : DraftsUtils.getPrintDirectoryPath(), commandID).getAbsolutePath());
    }

    /**
     * A new command; an album starts with a blank front cover and a back cover with the logo.
     */
    public Command(String commandID, String type, String commandRootDirectoryPath) {
        this.commandID = commandID;
        this.type = type;
        this.commandRootDirectoryPath = commandRootDirectoryPath;
        // Only albums get covers; a print command keeps them null.
        if (isAlbum()) {
            albumFrontCover = newCover("FIRST");
            albumBackCover = newCover("LAST");
            // The back cover carries the logo by default, the front one does not.
            albumBackCover.actions.put("Logo", true);
        }
    }

    private EditorPic newCover(String photoID) {
        EditorPic cover = new EditorPic(null, type, 0);
        cover.setPhotoID(photoID);
        cover.setBitmapName(photoID + ".png");
        return cover;
    }

    /**
     * Reads the saved state of this command from its JSON file.
     */
    public void loadCommand(Context context) throws IOException, JSONException {
        File file = getCommandFile();
        byte[] content = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full; a
            // shorter file throws.
            while (read < content.length) {
                int count = in.read(content, read, content.length - read);
                if (count < 0) {
                    throw new IOException("Unexpected end of " + file.getAbsolutePath());
                }
                read += count;
            }
        }
        JSONObject object = new JSONObject(new String(content, StandardCharsets.UTF_8));

        // A null design mode is left out of the file, so a missing key reads back as null.
        designMode = object.optString("designMode", null);
        // A missing status reads as DRAFT; an unknown name throws IllegalArgumentException.
        localOrderStatus = LocalOrderStatus.valueOf(object.optString("localOrderStatus", LocalOrderStatus.DRAFT.name()));
        albumOptions = object.has("albumOptions") ? new AlbumOptions(object.getJSONObject("albumOptions")) : new AlbumOptions();
        // Without saved covers, the ones made by the constructor stay.
        if (object.has("albumFrontCover")) {
            albumFrontCover = new EditorPic(object.getJSONObject("albumFrontCover"));
        }
        if (object.has("albumBackCover")) {
            albumBackCover = new EditorPic(object.getJSONObject("albumBackCover"));
        }
        // Cleared first so loading again does not duplicate pages.
        editorPics.clear();
        JSONArray pics = object.optJSONArray("editorPics");
        if (pics != null) {
            for (int i = 0; i < pics.length(); i++) {
                editorPics.add(new EditorPic(pics.getJSONObject(i)));
            }
        }
        Timber.d("Command %s loaded: %d pages", commandID, editorPics.size());
    }

    /**
     * Writes the command to its JSON file; a write error is only logged.
     */
    public void saveCommand() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("commandID", commandID);
        object.put("type", type);
        // put with a null value removes the key, so a null design mode is not written.
        object.put("designMode", designMode);
        object.put("localOrderStatus", localOrderStatus.name());
        object.put("albumOptions", albumOptions.getJson());
        if (albumFrontCover != null) {
            object.put("albumFrontCover", albumFrontCover.getJson());
        }
        if (albumBackCover != null) {
            object.put("albumBackCover", albumBackCover.getJson());
        }
        JSONArray pics = new JSONArray();
        for (EditorPic pic : editorPics) {
            pics.put(pic.getJson());
        }
        object.put("editorPics", pics);

        File file = getCommandFile();
        // Creates the command folder if it does not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(object.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Timber.e(e, "Command %s not saved", commandID);
        }
    }

    private File getCommandFile() {
        return new File(commandRootDirectoryPath, commandID + FILE_FORMAT_NAME_JSON);
    }

    public String getCommandID() {
        return commandID;
    }

    /**
     * "ALBUM" or "PRINT".
     */
    public String getProduct() {
        return type;
    }

    public boolean isAlbum() {
        return ALBUM.equals(type);
    }

    public boolean isPrints() {
        return PRINT.equals(type);
    }

    public String getCommandRootDirectoryPath() {
        return commandRootDirectoryPath;
    }

    public AlbumOptions getAlbumOptions() {
        return albumOptions;
    }

    public LocalOrderStatus getLocalOrderStatus() {
        return localOrderStatus;
    }

    public void setLocalOrderStatus(LocalOrderStatus localOrderStatus) {
        this.localOrderStatus = localOrderStatus;
    }

    /**
     * The server name of the command's design option.
     */
    public void setDesignMode(String designMode) {
        this.designMode = designMode;
    }

    /**
     * The pages, without the covers.
     */
    public ArrayList<EditorPic> getEditorPics() {
        // The live list: changes to it change the command's pages.
        return editorPics;
    }

    /**
     * Every page in book order: the front cover, the pages and the back cover for an album.
     */
    public ArrayList<EditorPic> getFullEditorPics() {
        // A new list on each call; the page objects are shared with the command.
        ArrayList<EditorPic> pics = new ArrayList<>();
        if (albumFrontCover != null) {
            pics.add(albumFrontCover);
        }
        pics.addAll(editorPics);
        if (albumBackCover != null) {
            pics.add(albumBackCover);
        }
        return pics;
    }

    public EditorPic getAlbumFrontCover() {
        return albumFrontCover;
    }

    public EditorPic getAlbumBackCover() {
        return albumBackCover;
    }

    /**
     * PRODUCT_PRINT_HARD for a hard (strong) cover book, PRODUCT_ALBUM_SOFT otherwise.
     */
    public String getProductFormat() {
        return albumOptions.hasStrongCover ? "PRODUCT_PRINT_HARD" : "PRODUCT_ALBUM_SOFT";
    }

    /**
     * The product reported with edition events: the book format for an album, nothing for prints.
     */
    public String getProductTypeForButchEvent() {
        return isAlbum() ? getProductFormat() : null;
    }

    /**
     * Prints ordered: every page counted once per copy.
     */
    public int getTotalCountOfPhotos() {
        // Covers are not counted. Pages with 1, 2 and 1 copies give 4.
        int count = 0;
        for (EditorPic pic : editorPics) {
            count += pic.getCopy();
        }
        return count;
    }

    /**
     * The price of one book before its extra options: the base price, plus the hard cover, the
     * pages over the included ones and the design mode when chosen, from the stored option prices.
     */
    public float getAlbumPricePiiicsV2() {
        IDataBaseSource local = KoinJavaComponent.get(IDataBaseSource.class);
        float price = getOptionPrice(local, CreationOptionsEnumV2.ALBUM_BASE_PRICE);
        if (albumOptions.hasStrongCover) {
            price += getOptionPrice(local, CreationOptionsEnumV2.ALBUM_PRESTIGE);
        }
        // For example 24 pages give 4 extra pages; 20 or fewer add nothing.
        int extraPages = editorPics.size() - INCLUDED_PAGES;
        if (extraPages > 0) {
            // With a base price of 30 and 0.5 per extra page, 24 pages give 30 + 4 × 0.5 = 32.
            price += extraPages * getOptionPrice(local, CreationOptionsEnumV2.ALBUM_EXTRA_PAGE);
        }
        if (albumOptions.hasDesignMode_V2) {
            price += getOptionPrice(local, CreationOptionsEnumV2.CREATION_DESIGN_MODE);
        }
        return price;
    }

    private static float getOptionPrice(IDataBaseSource local, CreationOptionsEnumV2 option) {
        // An option with no stored price adds 0.
        OptionPriceEntityKotlin optionPrice = local.getOptionPriceByServerNameV2(option.getServerName());
        return optionPrice == null ? 0f : optionPrice.getPrice();
    }
}
