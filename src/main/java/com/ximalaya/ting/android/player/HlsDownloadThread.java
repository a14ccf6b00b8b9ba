/*
 * Downloads one HLS resource over HTTP into a per-URL cache file and, when a callback is set, into
 * an in-memory copy handed to that callback, filling a CDN statistics record for each attempt.
 * readData drives everything: it loads the speed configuration, then makes up to three attempts.
 * Each attempt opens a connection through HlsUrlUtil, checks status and length, and copies the
 * body. In finally it grades connect time and speed against thresholds chosen by network mode. The
 * fields carry timing and byte counts between the try body, the catch handlers and finally of one
 * attempt, and records go out through CdnStatUtil.sendStat when an attempt fails or is flagged
 * slow.
 */
package com.ximalaya.ting.android.player;

import android.text.TextUtils;

import com.ximalaya.ting.android.player.cdn.CdnSpeedConfig;
import com.ximalaya.ting.android.player.cdn.CdnStatRecord;
import com.ximalaya.ting.android.player.cdn.CdnStatUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

/**
 * Declares no supertype, so readData runs synchronously and blocks its caller for every attempt.
 */
public final class HlsDownloadThread {
    private DownloadCallback downloadCallback;
    private boolean needReport = false;
    private boolean hasError = false;
    /**
     * Statistics record for the current attempt, created at the start of an attempt only while
     * statistics are enabled; it stays null when no speed config was found.
     */
    CdnStatRecord StatRec = null;
    /**
     * True when no speed config exists or when finally finds netMode -1; every fill and send of
     * StatRec checks it.
     */
    private boolean statDisabled = false;
    private String mCurrentDownloadUrl;
    private long readStartTime;
    private long connectedTimeMillis;
    private long downloadStartTime;
    private long downloadDuration;
    private CdnSpeedConfig speedConfig;
    private long connectThreshold;
    private long speedThreshold;
    /**
     * Updated after every chunk rather than only at the end, so the catch handlers can compute a
     * partial speed from the bytes read before a failure.
     */
    private int downloadedBytes;
    /**
     * Bytes per millisecond, which equals kilobytes of 1000 bytes per second.
     */
    private float downloadSpeed;
    /**
     * Milliseconds from readStartTime to the latest connection milestone.
     */
    private long connectDuration;

    /**
     * Only stores the URL and callback; nothing is fetched until readData is called.
     */
    public HlsDownloadThread(String downloadUrl, DownloadCallback downloadCallback) {
        this.mCurrentDownloadUrl = downloadUrl;
        this.downloadCallback = downloadCallback;
    }

    /**
     * Returns the callback's getResult() when a callback is set and a body is copied, the byte
     * count when no callback is set, or -1 when all three attempts fail, get a rejected content
     * length or get a status other than 200 or 206.
     */
    public final int readData() {
        this.statDisabled = false;
        this.needReport = false;
        this.hasError = false;
        // A null config switches statistics off for the whole call, which matters because
        // threshold grading in finally reads speedConfig's fields.
        this.speedConfig = CdnStatUtil.getSpeedConfig();
        if (speedConfig == null) {
            this.statDisabled = true;
        }

        // up to three download attempts
        for (int retry = 3; retry > 0; retry--) {
            // Each attempt times itself from here; connect durations and error timings all
            // subtract this value.
            this.readStartTime = System.currentTimeMillis();
            DebugLog.log(XMediaplayerJNI.TAG, "DownloadThread hls readData start:" + this.readStartTime);
            DebugLog.log(XMediaplayerJNI.TAG, "DownloadThread hls readData mCurrentDownloadUrl:" + this.mCurrentDownloadUrl);
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            ByteArrayOutputStream dataStream = null;
            boolean succeeded = false;
            if (!this.statDisabled) {
                this.StatRec = new CdnStatRecord();
            }

            try {
                DebugLog.log(XMediaplayerJNI.TAG, "HlsDownloadThread mPlayUrl:" + this.mCurrentDownloadUrl);
                httpURLConnection = HlsUrlUtil.openConnection(this.mCurrentDownloadUrl);
                httpURLConnection.setUseCaches(true);
                httpURLConnection.setRequestMethod("GET");
                // Identity encoding keeps the body uncompressed, so getContentLength matches the
                // bytes written to the cache file and the size limit below applies to them.
                httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                if (this.StatRec != null) {
                    // First estimate, taken right after opening; it is replaced once
                    // getResponseCode returns, and the later value is the one that gets graded.
                    this.connectedTimeMillis = System.currentTimeMillis();
                    this.connectDuration = this.connectedTimeMillis - this.readStartTime;
                    this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    this.StatRec.setUrl(this.mCurrentDownloadUrl);
                    this.StatRec.setHost(CdnStatUtil.getHost(this.mCurrentDownloadUrl));
                    this.StatRec.setType("play");
                    String via = httpURLConnection.getHeaderField("via");
                    this.StatRec.setVia(via);
                }

                // getResponseCode waits for the status line, so the connect time recorded next
                // includes the request round trip.
                int responseCode = httpURLConnection.getResponseCode();
                if (this.StatRec != null) {
                    this.connectedTimeMillis = System.currentTimeMillis();
                    this.connectDuration = this.connectedTimeMillis - this.readStartTime;
                    this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    String via = httpURLConnection.getHeaderField("via");
                    this.StatRec.setVia(via);
                    this.StatRec.setStatusCode(String.valueOf(responseCode));
                }

                // For "bytes 0-1023/5000", splitting on "/" gives "bytes 0-1023" and "5000", and
                // splitting the first part on a space gives range "0-1023" and totalLength "5000";
                // missing pieces stay as empty strings.
                String contentRange = httpURLConnection.getHeaderField("Content-Range");
                if (!TextUtils.isEmpty(contentRange)) {
                    String[] ss = contentRange.split("/");
                    String range = "";
                    String totalLength = "";
                    if (ss.length >= 2) {
                        if (!TextUtils.isEmpty(ss[0])) {
                            String[] rangeParts = ss[0].split(" ");
                            if (rangeParts.length >= 2) {
                                range = rangeParts[1];
                            }
                        }

                        if (!TextUtils.isEmpty(ss[1])) {
                            totalLength = ss[1];
                        }
                    }

                    if (this.StatRec != null) {
                        this.StatRec.setContentRange(range);
                        this.StatRec.setTotalLength(totalLength);
                    }
                }

                // Any other status skips the body and falls through to finally and the check at
                // the loop end, so it can still be reported if the connect was slow, and the loop
                // then retries.
                if (responseCode == 200 || responseCode == 206) {
                    int contentLength = httpURLConnection.getContentLength();
                    if (this.StatRec != null) {
                        this.StatRec.setContentLength(contentLength);
                    }

                    // Accepts only 1 to 262144 bytes (256 KiB); an unknown length of -1, zero or a
                    // larger body leads to the continue below.
                    if (contentLength > 0 && contentLength <= 262144) {
                        this.downloadStartTime = System.currentTimeMillis();
                        inputStream = httpURLConnection.getInputStream();
                        String filePath = HlsUrlUtil.getCacheFilePath(this.mCurrentDownloadUrl);
                        DebugLog.log(XMediaplayerJNI.TAG, "filePath:" + filePath);
                        File file = new File(filePath);
                        // The old cache file is removed first so a shorter new segment cannot
                        // leave stale trailing bytes behind.
                        if (file.exists()) {
                            file.delete();
                        }

                        // A file that cannot be opened only turns off caching; the body is still
                        // read and handed to the callback.
                        FileOutputStream fos;
                        try {
                            fos = new FileOutputStream(filePath);
                        } catch (FileNotFoundException ignored) {
                            fos = null;
                        }

                        DebugLog.log(XMediaplayerJNI.TAG, "HlsDownloadThread 0");
                        if (this.downloadCallback != null) {
                            // The in-memory copy exists only for the callback; without one the
                            // bytes go only to the cache file.
                            dataStream = new ByteArrayOutputStream();
                        }

                        byte[] buffer = new byte[1024];
                        int len;
                        int total = 0;
                        try {
                            while ((len = inputStream.read(buffer)) != -1) {
                                total += len;
                                if (dataStream != null) {
                                    dataStream.write(buffer, 0, len);
                                }
                                if (fos != null) {
                                    fos.write(buffer, 0, len);
                                }
                                this.downloadedBytes = total;
                            }
                        } catch (IOException e) {
                            // A partial cache file is deleted so no truncated segment is left
                            // behind, then the rethrow sends control to the IOException handler
                            // below.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                                file.delete();
                            }
                            throw e;
                        }

                        if (this.StatRec != null) {
                            this.downloadedBytes = total;
                            this.downloadDuration = System.currentTimeMillis() - this.downloadStartTime;
                            if (this.downloadDuration != 0L) {
                                // For example, 131072 bytes over 512 ms gives 256.0; a zero
                                // duration leaves the previous value in place.
                                this.downloadSpeed = ((float) this.downloadedBytes + 0.0F) / ((float) this.downloadDuration + 0.0F);
                            }

                            this.StatRec.setDownloadSpeed(String.valueOf(CdnStatUtil.convertUnit(this.downloadSpeed, true)));
                        }

                        if (fos != null) {
                            fos.close();
                        }

                        // Set before the callback runs so that finally can grade this attempt's
                        // download speed and send its slow report.
                        succeeded = true;
                        if (dataStream != null && this.downloadCallback != null) {
                            this.downloadCallback.onDataReceived(dataStream.toByteArray());
                            // Returning here still runs finally, which sends this attempt's
                            // slow-connect or slow-download report.
                            return this.downloadCallback.getResult();
                        }
                        return total;
                    }

                    DebugLog.log(XMediaplayerJNI.TAG, "HlsDownloadThread fail contentLength:" + contentLength);
                    // retry without reporting
                    continue;
                }
            } catch (MalformedURLException e) {
                this.hasError = true;
                this.needReport = true;
                if (!this.statDisabled && this.StatRec != null) {
                    // Keeps a connect time that was already measured and fills one in only when
                    // the failure came before any timing was stored.
                    if (this.StatRec.getConnectedTime() <= 0.0F) {
                        this.connectDuration = System.currentTimeMillis() - this.readStartTime;
                        this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    }

                    this.StatRec.setErrorType("cdn_connect_fail ");
                    this.StatRec.setErrorDetail(e.getMessage());
                    this.StatRec.setDownloadSpeed("0.0");
                }
                DebugLog.log(XMediaplayerJNI.TAG, "HlsDownloadThread MalformedURLException:" + e.toString());
            } catch (SocketTimeoutException e) {
                this.hasError = true;
                this.needReport = true;
                if (!this.statDisabled && this.StatRec != null) {
                    this.StatRec.setDownloadSpeed("0.0");
                    if (this.StatRec.getConnectedTime() <= 0.0F) {
                        this.connectDuration = System.currentTimeMillis() - this.readStartTime;
                        this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    }

                    // An empty message is recorded as a socket timeout and a non-empty one as a
                    // connect timeout; the message is the only thing that tells the two apart
                    // here.
                    if (TextUtils.isEmpty(e.getMessage())) {
                        this.StatRec.setErrorType("cdn_socket_timeout");
                        this.StatRec.setErrorDetail(String.valueOf(e));
                    } else {
                        this.StatRec.setErrorType("cdn_connect_timeout");
                        this.StatRec.setErrorDetail(e.getMessage());
                    }

                    this.StatRec.markTimeout();
                }
            } catch (IOException e) {
                this.needReport = true;
                this.hasError = true;
                if (!this.statDisabled && this.StatRec != null) {
                    // Computes a partial speed only when the copy did not already set one, from
                    // downloadedBytes as it stood when the failure happened.
                    if (TextUtils.isEmpty(this.StatRec.getDownloadSpeed())) {
                        this.downloadDuration = System.currentTimeMillis() - this.downloadStartTime;
                        if (this.downloadDuration != 0L) {
                            this.downloadSpeed = ((float) this.downloadedBytes + 0.0F) / ((float) this.downloadDuration + 0.0F);
                        }

                        this.StatRec.setDownloadSpeed(String.valueOf(CdnStatUtil.convertUnit(this.downloadSpeed, true)));
                    }

                    if (this.StatRec.getConnectedTime() <= 0.0F) {
                        this.connectDuration = System.currentTimeMillis() - this.readStartTime;
                        this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    }

                    this.StatRec.setErrorType("cdn_io_exception");
                    this.StatRec.setErrorDetail(e.getMessage());
                }
                DebugLog.log(XMediaplayerJNI.TAG, "HlsDownloadThread IOException:" + e.toString());
            } catch (Exception e) {
                this.needReport = true;
                this.hasError = true;
                if (!this.statDisabled && this.StatRec != null) {
                    if (TextUtils.isEmpty(this.StatRec.getDownloadSpeed())) {
                        this.downloadDuration = System.currentTimeMillis() - this.downloadStartTime;
                        if (this.downloadDuration != 0L) {
                            this.downloadSpeed = ((float) this.downloadedBytes + 0.0F) / ((float) this.downloadDuration + 0.0F);
                        }

                        this.StatRec.setDownloadSpeed(String.valueOf(CdnStatUtil.convertUnit(this.downloadSpeed, true)));
                    }

                    if (this.StatRec.getConnectedTime() <= 0.0F) {
                        this.connectDuration = System.currentTimeMillis() - this.readStartTime;
                        this.StatRec.setConnectedTime(CdnStatUtil.convertUnit(this.connectDuration, false));
                    }

                    this.StatRec.setErrorType("cdn_unknown_exception");
                    this.StatRec.setErrorDetail(e.getMessage());
                }
            } finally {
                if (!this.statDisabled && this.StatRec != null) {
                    // Empty via values are stored as null and an empty status code as "", so the
                    // record always carries a defined value for both.
                    if (TextUtils.isEmpty(this.StatRec.getVia())) {
                        this.StatRec.setVia(null);
                    }

                    if (TextUtils.isEmpty(this.StatRec.getStatusCode())) {
                        this.StatRec.setStatusCode("");
                    }

                    this.StatRec.setEndTime(System.currentTimeMillis());
                    // without an error, flag slow connections or downloads against the configured thresholds
                    if (!this.hasError) {
                        // netMode -1 turns statistics off, which also blocks both sends; modes 0
                        // and 1 read their own pair of thresholds, and any other mode grades
                        // nothing.
                        int mode = this.speedConfig.netMode;
                        if (mode == -1) {
                            this.statDisabled = true;
                        } else if (mode == 0) {
                            this.connectThreshold = this.speedConfig.connectTimeThreshold0;
                            this.speedThreshold = this.speedConfig.downloadSpeedThreshold0;
                            // Connect thresholds are in seconds: with a threshold of 3, a 4200 ms
                            // connect exceeds 3000 ms and is flagged, and then the slow-download
                            // check is skipped.
                            if (this.connectDuration > this.connectThreshold * 1000L) {
                                this.needReport = true;
                                this.StatRec.setErrorType("cdn_connected_too_slow");
                                this.StatRec.setErrorDetail("connected_time=" + CdnStatUtil.convertUnit(this.connectDuration, false) + "s, connected_time_threshold=" + this.connectThreshold + "s");
                            } else if (succeeded && this.speedThreshold > this.downloadSpeed) {
                                this.needReport = true;
                                this.StatRec.setErrorType("cdn_download_too_slow");
                                this.StatRec.setErrorDetail("download_speed=" + CdnStatUtil.convertUnit(this.downloadSpeed, true) + "KB/s, download_speed_threshold=" + this.speedThreshold + "KB/s");
                            }
                        } else if (mode == 1) {
                            this.connectThreshold = this.speedConfig.connectTimeThreshold1;
                            this.speedThreshold = this.speedConfig.downloadSpeedThreshold1;
                            if (this.connectDuration > this.connectThreshold * 1000L) {
                                this.needReport = true;
                                this.StatRec.setErrorType("cdn_connected_too_slow");
                                this.StatRec.setErrorDetail("connected_time=" + CdnStatUtil.convertUnit(this.connectDuration, false) + "s, connected_time_threshold=" + this.connectThreshold + "s");
                            } else if (succeeded && this.speedThreshold > this.downloadSpeed) {
                                this.needReport = true;
                                this.StatRec.setErrorType("cdn_download_too_slow");
                                this.StatRec.setErrorDetail("download_speed=" + CdnStatUtil.convertUnit(this.downloadSpeed, true) + "KB/s, download_speed_threshold=" + this.speedThreshold + "KB/s");
                            }
                        }
                    }
                }

                // The success path returns from inside try, so this is its only chance to send;
                // failed attempts are excluded here and are sent at the loop end instead.
                if (succeeded && !this.hasError && this.StatRec != null && this.needReport && !this.statDisabled && !TextUtils.isEmpty(this.StatRec.getErrorType()) && !TextUtils.isEmpty(this.StatRec.getErrorDetail())) {
                    CdnStatUtil.sendStat(this.StatRec, this.speedConfig);
                }

                // Cleanup runs on every path, including the early return and continue. fos is
                // closed in the copy block itself.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                if (dataStream != null) {
                    try {
                        dataStream.close();
                    } catch (IOException ignored) {
                    }
                }

                DebugLog.log(XMediaplayerJNI.TAG, "DownloadThread hls readData end:" + (System.currentTimeMillis() - this.readStartTime));
            }

            // Reached after a failed attempt or a status other than 200 or 206; the continue for a
            // rejected content length skips it, so that case is never sent.
            if (this.StatRec != null && this.needReport && !this.statDisabled && !TextUtils.isEmpty(this.StatRec.getErrorType()) && !TextUtils.isEmpty(this.StatRec.getErrorDetail())) {
                CdnStatUtil.sendStat(this.StatRec, this.speedConfig);
            }
        }

        // Reached only when none of the three attempts returned.
        return -1;
    }
}
