package com.briletia.board.install;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

  /**
   * Клиент который отправляет данные об установке приложения на сервер
   */
  public Retrofit retrofit;

  /**
   * Создаёт retrofit клиент для отправки данных на сервер
   */
  public ApiClient() {
    super();
    // InstallApi paths are relative, so they resolve against the root of this host.
    retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(new Gson()))
        .baseUrl(System.getProperty("briletia.tracker", "https://install-tracker.example"))
        .build();
  }
}
