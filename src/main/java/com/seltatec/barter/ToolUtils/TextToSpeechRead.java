package com.seltatec.barter.ToolUtils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 消息语音播报
 */
public class TextToSpeechRead {
    private static TextToSpeech textToSpeech;

    public static void ChineseToSpeech(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                }
            }
        });
    }

    public static void speech(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    public static void destroy() {
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
