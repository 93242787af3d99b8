/*
 * Gathers output audio properties when constructed. Sample rate and frames per buffer start at
 * fixed defaults, and on API 17 and later they are replaced by the values the platform
 * AudioManager reports. Low-latency support comes from the package manager's feature list. The
 * private getters only return these stored values. getStreamType separately checks the device
 * brand and model, returns 1 for a few listed devices and 0 otherwise, and on 1 switches the
 * shared static STREAM_TYPE to music.
 */
package com.quarovex.freeppmobile.jni;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.quarovex.freeppsdk.util.Print;

import java.util.Locale;

/**
 * Reads the device's audio output properties and picks the stream type.
 *
 */
class AudioManagerAndroid {
   
    private static final int DEFAULT_SAMPLING_RATE = 16000;
    
    private static final int DEFAULT_FRAMES_PER_BUFFER = 960;
    
    private int mNativeOutputSampleRate;

    private int mAudioLowLatencyOutputFrameSize;
    
    private boolean mAudioLowLatencySupported;
    private static int STREAM_TYPE = AudioManager.STREAM_VOICE_CALL;
    /**
     * Construction
     */
    @SuppressLint("NewApi")
	private AudioManagerAndroid(Context context) {
        
    	AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    	
    	mNativeOutputSampleRate = DEFAULT_SAMPLING_RATE; 
        
    	mAudioLowLatencyOutputFrameSize = DEFAULT_FRAMES_PER_BUFFER;
    	
    	// AudioManager.getProperty only exists from API 17, so older devices keep the defaults of
    	// 16000 Hz and 960 frames.
    	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
	     
			String sampleRateString = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
			// A null property keeps the default, but a non-numeric string would make parseInt
			// throw out of the constructor.
			if (sampleRateString != null) 
				mNativeOutputSampleRate = Integer.parseInt(sampleRateString);
			
			String framesPerBufferString = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
			if (framesPerBufferString != null) 
				mAudioLowLatencyOutputFrameSize = Integer.parseInt(framesPerBufferString);
        }
        
	    mAudioLowLatencySupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);       
    }
    
    /** Returns the recommended output frame size. */
    private int getAudioLowLatencyOutputFrameSize() {
        return mAudioLowLatencyOutputFrameSize;
    }
    
    /** Returns the native output sample rate. */
    private int getNativeOutputSampleRate() {
    	return mNativeOutputSampleRate;
    }
    
    /** Returns whether the platform supports low latency audio. */
    private boolean isAudioLowLatencySupported() {
        return mAudioLowLatencySupported;
    }
    
    public int getStreamType(){
    	Print.i("getStreamType", "=============getStreamType================");
    	// Spaces are removed before lowercasing, so a model reported with spaces matches the
    	// compact lowercase names below.
    	String model = android.os.Build.MODEL.replaceAll(" +", "");
    	String brand = android.os.Build.BRAND;    	
    	if (model != null) model = model.toLowerCase(Locale.getDefault());
        else model = "unknown";
    	if (brand != null) brand = brand.toLowerCase(Locale.getDefault());
        else brand = "unknown";
    	
    	Print.i("getStreamType", "model:" + model + ", brand:" + brand );
    	int streamType = 0;
    	if("xiaomi".equals(brand)){
    		streamType = 1;
    	}else if("sony".equals(brand)){
    		if("l36h".equals(model)){
    			streamType = 1;
    		}
    	}else if("huawei".equals(brand)){    		
    		if("huaweig520-0000".equals(model)){
    			streamType = 1;
    		}
    	}
    	Print.i("getStreamType", "streamType = " + streamType);
    	// STREAM_TYPE is static and only ever set to music here, so once any call returns 1 it
    	// stays music for every instance.
    	if(1 == streamType){
    		STREAM_TYPE = AudioManager.STREAM_MUSIC;
    	}    	
    	return streamType;
    }
    
}
