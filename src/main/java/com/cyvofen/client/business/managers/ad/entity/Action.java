/*
 * Plain data holder with public fields and no behaviour; which of link or the mini program fields
 * is used depends on jump_type.
 */
package com.cyvofen.client.business.managers.ad.entity;

/**
 * What a tap on an ad does: jump_type 1 in-app web page, 2 browser, 3 app link, 4 WeChat mini
 * program, with the link or the mini program's id and path.
 */
public class Action {

    public int jump_type;
    public String link;
    public String mini_program_id;
    public String mini_program_path;
}
