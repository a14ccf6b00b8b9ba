/*
 * Holds one boolean and has Gson read it from loosely typed JSON through the adapter named by
 * @JsonAdapter, with no registration needed. read accepts an object or a bare value, and both go
 * through readValue. write always emits the object form, so what it writes reads back the same
 * way.
 */
package com.obdato.mumsay.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * A yes/no answer (checkUserArticle.do, gatherUserArticle.do). The same answer is also read as a
 * plain String elsewhere, so the server sends "1" or "0"; Gson reads this class from "1"/"0",
 * true/false, 1/0 or {"booleanValue": ...}.
 */
@JsonAdapter(BooleanVO.LenientAdapter.class)
public class BooleanVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean booleanValue;

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    static final class LenientAdapter extends TypeAdapter<BooleanVO> {
        @Override
        public void write(JsonWriter out, BooleanVO value) throws IOException {
            out.beginObject().name("booleanValue").value(value.booleanValue).endObject();
        }

        @Override
        public BooleanVO read(JsonReader in) throws IOException {
            BooleanVO vo = new BooleanVO();
            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                in.beginObject();
                while (in.hasNext()) {
                    // Unknown keys are skipped. A missing "booleanValue" leaves false, and if the
                    // key repeats, the last value wins.
                    if ("booleanValue".equals(in.nextName())) {
                        vo.booleanValue = readValue(in);
                    } else {
                        in.skipValue();
                    }
                }
                in.endObject();
            } else {
                vo.booleanValue = readValue(in);
            }
            return vo;
        }

        private static boolean readValue(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    // The null has to be consumed so the reader moves past it, and it counts as
                    // false.
                    in.nextNull();
                    return false;
                default:
                    // Strings and numbers: "1", 1 and "true" are true.
                    String s = in.nextString().trim();
                    return "1".equals(s) || "true".equalsIgnoreCase(s);
            }
        }
    }
}
