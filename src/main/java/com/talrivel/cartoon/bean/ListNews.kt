package com.talrivel.cartoon.bean

//新闻资讯
data class ListNews(var listNews: List<ByteAdBean>, var listRecommend: List<RecommendAdBean>,var playId:String)
