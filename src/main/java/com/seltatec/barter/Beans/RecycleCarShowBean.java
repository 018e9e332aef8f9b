package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class RecycleCarShowBean implements Serializable {

    private List<TypeCar> typeCars;

    public List<TypeCar> getTypeCars() {
        return typeCars;
    }

    public void setTypeCars(List<TypeCar> typeCars) {
        this.typeCars = typeCars;
    }

    public static class TypeCar implements Serializable {

        private String name;
        private List<RecycleCarListBean.Result> content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RecycleCarListBean.Result> getContent() {
            return content;
        }

        public void setContent(List<RecycleCarListBean.Result> content) {
            this.content = content;
        }
    }
}
