/*
 * Builds the home repository over the network object, each taken from its getInstance factory.
 */
package com.talrivel.cartoon.utils

import com.talrivel.cartoon.http.HomeNetWork
import com.talrivel.cartoon.http.HomeRepository

object InjectorUtil {
    fun getHomeRepository() = HomeRepository.getInstance(HomeNetWork.getInstance())
}
