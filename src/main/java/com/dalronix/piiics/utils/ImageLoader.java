/*
 * Loads country flags, source thumbnails, full source images and filtered previews into
 * ImageViews. Thumbnail and full-image loads pick from three origins the same way: a Dropbox item
 * fetched through Headers with its preview token, an http address, or a local file path. Each then
 * builds one Glide request with rounded corners and an optional listener. Filtered previews
 * instead load a path directly and apply a FilterTransformation with caching turned off.
 */
package com.dalronix.piiics.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.data.country.CountryRepository;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_editor_print.print_view.FilterTransformation;

import java.io.File;

public class ImageLoader {

    private static final String IMAGE_SOURCE_PREFIX = "https://www.countryflags.io/";
    private static final String IMAGE_SOURCE_SUFFIX = "/flat/64.png";


    private ImageLoader() {

    }

    public static void loadCountryFlag(String countryCode, ImageView view) {
        // Flags come from a drawable resource looked up by country code, so no network request is
        // made.
        view.setImageResource(CountryRepository.getInstance().getCountryByCode(countryCode).getFlagRes());
    }

    public static void loadSourceThumbnail(final RecyclerViewItem data, final ImageView view, RequestListener<Drawable> listener) {
        // Defaults to the 256 by 256 Dropbox thumbnail size.
        loadSourceThumbnail(data, view, listener, Headers.DropBoxPreviewSize.Size_256);
    }

    public static void loadSourceThumbnail(final RecyclerViewItem data, final ImageView view, RequestListener<Drawable> listener, Headers.DropBoxPreviewSize size) {

        RequestOptions glideOptions = new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(Utils.convertDpToPx(10))
                ));

        GlideUrl glideUrl = null;

        // contentEquals needs a non-null source. Any other source whose thumbnail does not start
        // with "http" is read as a local File.
        if (data.source.contentEquals("Dropbox")) {
            glideUrl = Headers.getUrlWithHeadersDropBoxThumbnail(data.imageThumbnail, data.getDropboxPreviewToken(), size);

        } else if (data.imageThumbnail.startsWith("http"))
            glideUrl = new GlideUrl(data.imageThumbnail);

        // Every Dropbox request shares one endpoint URL, and Glide keys a GlideUrl's cache entry
        // on that URL. The signature built from the path keeps different files from sharing a
        // cache entry.
        RequestBuilder<Drawable> requestBuilder = GlideApp
                .with(view)
                .load(glideUrl == null ? new File(data.imageThumbnail) : glideUrl)
                .signature(new ObjectKey(data.imageThumbnail))
                .apply(glideOptions);

        // The listener is optional; when it is null, the load runs without callbacks.
        if (listener != null)
            requestBuilder.listener(listener);

        requestBuilder
                .into(view);
    }

    public static void loadSourceImage(final RecyclerViewItem data, final ImageView view, RequestListener<Drawable> listener) {

        // The corner radius here is a raw 20 pixels, unlike the dp-converted radii in the other
        // loaders.
        RequestOptions glideOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new RoundedCorners(20)));

        GlideUrl glideUrl = null;

        // Same origin choice as the thumbnail, but Dropbox items use the full-file download
        // endpoint instead of the thumbnail one.
        if (data.source.contentEquals("Dropbox")) {
            glideUrl = Headers.getUrlWithHeadersDropBox(data.imageURL, data.getDropboxPreviewToken());

        } else if (data.imageURL.startsWith("http"))
            glideUrl = new GlideUrl(data.imageURL);

        RequestBuilder<Drawable> requestBuilder = GlideApp
                .with(view)
                .load(glideUrl == null ? new File(data.imageURL) : glideUrl)
                .signature(new ObjectKey(data.imageURL))
                .apply(glideOptions);

        if (listener != null)
            requestBuilder.listener(listener);

        requestBuilder
                .into(view);
    }

    public static void loadFilteredImagePreview(String imagePath, final ImageView view, FilterTypeEnum filter) {
        // Transformations run in order: center-crop to the target size, round the corners by 20
        // dp, then apply the chosen filter to the rounded result.
        RequestOptions glideOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.convertDpToPx(20)), new FilterTransformation(filter)));

        // Disk and memory caches are both skipped, so every call decodes imagePath and runs the
        // filter again.
        RequestBuilder<Drawable> requestBuilder = GlideApp
                .with(view)
                .load(imagePath)
                .apply(glideOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        requestBuilder.into(view);
    }
}
