package com.welvovel.hellohi.funtion.data.bean

data class UnReadState(
    val status: Int? = null
){
    fun isUnRead():Boolean{
        return this.status == null || this.status != 1
    }
}
