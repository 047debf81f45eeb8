package fme;

import java.util.Vector;

/** An entry of the saved file: its XML's name and the folders (GeoDir) that go with it. */
class Candidat {
  String entrada;
  Vector pasta;

  Candidat(String entrada, Vector pasta) {
    this.entrada = entrada;
    this.pasta = pasta;
  }
}
