/*
 * Lazily loads the bundled /app_config.json from the classpath once and serves it through a
 * synchronized singleton. A missing or unreadable file makes getInstance throw
 * IllegalStateException, and because instance stays null, the next call tries again.
 */
package com.commonlib.manager;

import android.graphics.Color;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 应用配置: 读取随应用发布的 app_config.json
 */
public class AppConfigManager {
    private static final String CONFIG_FILE = "/app_config.json";
    private static AppConfigManager instance;
    private final AppConfig config;

    private AppConfigManager() {
        // The leading slash resolves the name from the classpath root. A null stream fails inside
        // the try and is wrapped like any other error.
        try (Reader reader = new InputStreamReader(AppConfigManager.class.getResourceAsStream(CONFIG_FILE), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(reader, AppConfig.class);
        } catch (Exception e) {
            throw new IllegalStateException("无法读取配置 " + CONFIG_FILE, e);
        }
    }

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public AppConfig getConfig() {
        return config;
    }

    public int getThemeColor() {
        // theme_color has to be a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise each call throws IllegalArgumentException.
        return Color.parseColor(config.theme_color);
    }

    /**
     * Gson fills these fields by matching JSON keys; theme_color has no getter and is read only
     * through getThemeColor.
     */
    public static class AppConfig {
        private String umeng_appkey;
        private String theme_color;
        private String api_host;
        private String suggest_host;

        public String getUmeng_appkey() {
            return umeng_appkey;
        }

        public String getApi_host() {
            return api_host;
        }

        public String getSuggest_host() {
            return suggest_host;
        }
    }
}
