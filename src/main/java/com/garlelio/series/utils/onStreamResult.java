package com.garlelio.series.utils;

import java.lang.annotation.Documented;

/**
 * Marks the endpoints whose results are read as JSON; Retrofit ignores it.
 */
@Documented
@interface onStreamResult {
}
