/*
 * Token counts for completion, prompt and total, held as strings.
 */
package com.solrodor.kmzs.bean;

public class UsageBean {
    public String completion_tokens;
    public String prompt_tokens;
    public String total_tokens;
}
