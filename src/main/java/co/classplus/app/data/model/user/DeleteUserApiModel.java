/*
 * Maps the "data" object onto DeleteUsersData, which holds the users of the page and a separate
 * totalCount. Each User carries an id, a name and an int type.
 */
package co.classplus.app.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** One page of the org's users (students and parents), for the users list and its delete. */
public class DeleteUserApiModel extends BaseResponseModel {
    @SerializedName("data") private DeleteUsersData deleteUsersData;

    public DeleteUsersData getDeleteUsersData() { return deleteUsersData; }

    public static class DeleteUsersData {
        /**
         * users starts as an empty list, so it is non-null when the key is absent. totalCount is
         * read on its own and need not equal users.size().
         */
        @SerializedName("users") private ArrayList<User> users = new ArrayList<>();
        @SerializedName("totalCount") private int totalCount;

        public ArrayList<User> getUsers() { return users; }
        public int getTotalCount() { return totalCount; }
    }

    public static class User {
        @SerializedName("id") private int id;
        @SerializedName("name") private String name;
        @SerializedName("type") private int type;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getType() { return type; }
    }
}
