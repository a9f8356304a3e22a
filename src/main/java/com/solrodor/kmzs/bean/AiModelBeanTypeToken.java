/*
 * Gson type token for deserializing a JSON array into ArrayList<AiModelBean>.
 */
package com.solrodor.kmzs.bean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AiModelBeanTypeToken extends TypeToken<ArrayList<AiModelBean>> {
}
