/*
 * Builds Glide request URLs, some carrying a bearer token in an Authorization header. Dropbox
 * requests always go to a fixed Dropbox API endpoint and name the wanted file in a JSON
 * Dropbox-API-Arg header, so the file path never appears in the request URL.
 */
package com.dalronix.piiics.utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

public class Headers {

    public static GlideUrl getUrlWithHeaders(String imageURL, String token) {
        return new GlideUrl(imageURL, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }

    public static GlideUrl getUrl(String imageURL) {
        return new GlideUrl(imageURL);
    }

    /**
     * Here imageURL is a Dropbox file path, not a web address; it is spliced into the JSON
     * argument as the path value.
     */
    public static GlideUrl getUrlWithHeadersDropBox(String imageURL, String token) {
        return new GlideUrl("https://content.dropboxapi.com/2/files/download", new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Dropbox-API-Arg", "{\"path\": \"" + imageURL + "\"}")
                .build());
    }

    /**
     * Asks for a JPEG thumbnail scaled in bestfit mode to the enum's size tag; for example
     * Size_256 sends "w256h256".
     */
    public static GlideUrl getUrlWithHeadersDropBoxThumbnail(String imageURL, String token, DropBoxPreviewSize size) {
        return new GlideUrl("https://content.dropboxapi.com/2/files/get_thumbnail_v2", new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("Dropbox-API-Arg",
                        "{\"resource\":{\".tag\":\"path\",\"path\":\"" + imageURL + "\"},\"format\":{\".tag\":\"jpeg\"},\"size\":{\".tag\":\"" + size.getSize() + "\"},\"mode\":{\".tag\":\"bestfit\"}}")
                .build());
    }

    /**
     * w32h32, w64h64, w128h128, w256h256, w480h320, w640h480, w960h640,
     * w1024h768, and w2048h1536
     */
    public enum DropBoxPreviewSize {
        Size_32("w32h32"),
        Size_64("w64h64"),
        Size_128("w128h128"),
        Size_256("w256h256"),
        Size_480_320("w480h320"),
        Size_640_480("w640h480"),
        Size_960_640("w960h640"),
        Size_1024_768("w1024h768"),
        Size_2048_1536("w2048h1536");

        /**
         * The literal tag sent to Dropbox as the thumbnail size.
         */
        private final String size;

        DropBoxPreviewSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        @Override
        public String toString() {
            return "DropBoxPreviewSize{" +
                    "size='" + size + '\'' +
                    '}';
        }
    }


}
