package com.seltatec.barter.ToolUtils;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
