/*
 * Carries no data; its class alone tells receivers what happened.
 */
package com.talrivel.cartoon.bean.eventbus

class PaySuccessEventMessage
