/*
 * Plain holder pairing a text label with integer icon and color values.
 */
package com.selrivio.earnmoney.model;

public class RewardRecord {

    public String label;
    public int icon;
    public int color;
}
