/*
 * Property names follow the response's snake_case keys. result holds face_num and one FaceListBean
 * per face, each with a box and two lists of x, y points.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 百度人脸检测结果
 */
data class BaiDuFaceBean(val error_code: Int, val error_msg: String?, val result: ResultBean) {
    data class ResultBean(val face_num: Int, val face_list: List<FaceListBean>) {
        data class FaceListBean(val location: LocationBean, val landmark: List<Point>, val landmark72: List<Point>) {
            data class LocationBean(val left: Double, val top: Double, val width: Double, val height: Double)

            data class Point(val x: Double, val y: Double) : Serializable
        }
    }
}
