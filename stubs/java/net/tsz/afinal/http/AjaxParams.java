package net.tsz.afinal.http;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for afinal's request parameters: text fields and files, which FinalHttp sends as the
 * parts of a multipart form (built with httpmime).
 */
public class AjaxParams {

    private final Map<String, String> texts = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            texts.put(key, value);
        }
    }

    /** Takes a file part; a file that does not exist is refused, as afinal refuses it. */
    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    /** The multipart form: text parts in UTF-8, then the files by their names. */
    public HttpEntity getEntity() {
        MultipartEntityBuilder form = MultipartEntityBuilder.create();
        ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            form.addTextBody(entry.getKey(), entry.getValue(), text);
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            form.addBinaryBody(entry.getKey(), entry.getValue(), ContentType.DEFAULT_BINARY, entry.getValue().getName());
        }
        return form.build();
    }
}
