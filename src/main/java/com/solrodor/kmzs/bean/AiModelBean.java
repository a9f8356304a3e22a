package com.solrodor.kmzs.bean;

import com.solrodor.kmzs.R;

import app.channel.ChannelIcons;

import java.util.Objects;

public class AiModelBean {

    public String code;
    public String name;
    public String icon;



    /**
     * Looks up the lowercased icon key in ChannelIcons and falls back to the default logo. Throws
     * NullPointerException when icon is null.
     */
    public int getIconRes(){
        if (ChannelIcons.icons.containsKey(icon.toLowerCase())){
            return ChannelIcons.icons.get(icon.toLowerCase());
        }else {

            return R.drawable.icon_model_logo_default;
        }
    }

    @Override
    public String toString() {
        return "AiModelBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    /**
     * Equality and hashCode both use only code, so two beans with the same code but different
     * names are equal and hash alike in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AiModelBean that = (AiModelBean) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }
}
