/*
 * Serializable camera video quality setting that groups a quality option, a resolution, a fixed
 * quality and a maximum frame rate; isEmpty reports whether all four are specified.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.CameraFixedQuality;
import com.mellano.ch.api.model.enums.CameraResoution;
import com.mellano.ch.api.model.enums.CameraVideoQualityOption;

import java.io.Serializable;

public class CameraVideoQuality implements Serializable //NOSONAR  	
{    
    private static final long serialVersionUID = 1L;

    private CameraVideoQualityOption videoQualityOption;
    private CameraResoution resolution;
    private CameraFixedQuality fixedQuality;
    private int maxFrameRate;
    
    /**
     * Stores the four values as given, without checks; a null or non-positive argument yields an
     * instance for which isEmpty is true.
     */
    public CameraVideoQuality(CameraVideoQualityOption videoQualityOption, CameraResoution resolution,
            CameraFixedQuality fixedQuality, int maxFrameRate)
    {
        super();
        this.videoQualityOption = videoQualityOption;
        this.resolution = resolution;
        this.fixedQuality = fixedQuality;
        this.maxFrameRate = maxFrameRate;
    }

   /**
    * Leaves all references null and maxFrameRate at 0, so isEmpty returns true until every field
    * is set.
    */
   public CameraVideoQuality()
   {
   }
    public CameraResoution getResolution()
    {
        return resolution;
    }
 
    public void setResolution(CameraResoution resolution)
    {
        this.resolution = resolution;
    }
    
    public CameraFixedQuality getFixedQuality()
    {
        return fixedQuality;
    }
     
    public void setFixedQuality(CameraFixedQuality fixedQuality)
    {
        this.fixedQuality = fixedQuality;
    }
    
    public int getMaxFrameRate()
    {
        return maxFrameRate;
    }
    
    public void setMaxFrameRate(int maxFrameRate)
    {
        this.maxFrameRate = maxFrameRate;
    }

    public CameraVideoQualityOption getVideoQualityOption()
    {
        return videoQualityOption;
    }

    public void setVideoQualityOption(CameraVideoQualityOption videoQualityOption)
    {
        this.videoQualityOption = videoQualityOption;
    }
    
    /**
     * True when any of the three references is null or maxFrameRate is zero or negative. For
     * example, with all three set and maxFrameRate 0 the setting still counts as empty; with 15 it
     * does not.
     */
    public boolean isEmpty() 
    {       
        return videoQualityOption == null || 
               resolution == null ||
               fixedQuality == null ||
               maxFrameRate <= 0;
    }

    /**
     * Prints all four fields, with nulls shown as "null", whatever isEmpty would say.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("CameraVideoQuality [videoQualityOption=");
        builder.append(videoQualityOption);
        builder.append(", resolution=");
        builder.append(resolution);
        builder.append(", fixedQuality=");
        builder.append(fixedQuality);
        builder.append(", maxFrameRate=");
        builder.append(maxFrameRate);
        builder.append("]");
        return builder.toString();
    }
}
