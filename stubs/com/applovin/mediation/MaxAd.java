/*
 * Stand-in for AppLovin MAX's MaxAd, which no registry here serves: a shown ad, as its listener
 * gets it. The stand-in ads never fill, so none is ever made.
 */
package com.applovin.mediation;

public interface MaxAd {
}
