/*
 * Plain data holder pairing two Action targets; either stays null when unset.
 */
package com.cyvofen.client.business.managers.ad.entity;

/**
 * An ad's tap actions: the primary one and the one tried when it fails (the field keeps the
 * server's spelling).
 */
public class AdItem {

    public Action action;
    public Action backup_atcion;
}
