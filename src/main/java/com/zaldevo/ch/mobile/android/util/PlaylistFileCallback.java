/*
 * Handles the result of a playlist download for StreamLoader. On result code 0, it scans the file
 * for a line naming the chunk list, builds that URL, and asks the loader to fetch it. A 403 or 404
 * is retried after one second while the loader's shared retry counter allows. Any other outcome
 * deletes the file and posts onStreamFailed, unless a chunk URL was found.
 */
package com.zaldevo.ch.mobile.android.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;

final class PlaylistFileCallback implements StatusListener {

    private String         url;
    final StreamLoader outer;

    PlaylistFileCallback(StreamLoader outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void onStatus(int resultCode, String fileName, int httpResponseCode) {
        String chunkUrl = null;

        if (resultCode == 0) {
            // Read the downloaded playlist to find the chunk list URL
            chunkUrl = null;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(outer.context.getFileStreamPath(fileName)));
                String line = reader.readLine();
                while (line != null) {
                    if (line.length() > 0) {
                        if (line.contains("wowzasessionid=")) {
                            // Append the line's query string to the playlist URL
                            String querystring = line.substring(line.indexOf("?") + 1);
                            chunkUrl = url + "?" + querystring;
                        }
                        else if (line.contains("chunklist_w")) {
                            // Simply use the base path with the chunklist at the end as the chunk URL
                            URL urlParsed = new URL(url);
                            String basePath = urlParsed.getProtocol()
                                    + "://"
                                    + urlParsed.getHost()
                                    + (urlParsed.getPort() != -1 ? ":" + urlParsed.getPort() : "")
                                    + ""
                                    + urlParsed.getPath().substring(0, urlParsed.getPath().lastIndexOf("/"))
                                    + "";
                            chunkUrl = basePath + "/" + line;
                        }
                    }
                    line = reader.readLine();
                }

            }
            catch (Exception e) {
                // ignore and handle below
            }
            finally {
                try {
                    if (reader != null) reader.close();
                }
                catch (IOException e) { /* can't help it */ }
            }
        }
        else if ((httpResponseCode == 403 || httpResponseCode == 404)
                && outer.retryCount++ < 30) {
            // keep trying
            outer.handler.sendMessageDelayed(outer.handler.obtainMessage(0, url), 1000L);
            return;
        }

        if (fileName != null) {
            outer.context.deleteFile(fileName);
        }
        if (chunkUrl != null) {
            // Called directly rather than posted, so the chunk download starts from this
            // callback's thread; fetchFile itself checks whether the loader was stopped.
            outer.fetchFile(chunkUrl);
        }
        else {
            outer.handler.post(new PlaylistFailureRunnable(this));
        }
    }
}
