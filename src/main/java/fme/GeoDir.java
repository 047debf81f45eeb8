package fme;

/** A GEO folder of the working copy and the files in it. */
class GeoDir {
  String nome;
  String[] geo;

  GeoDir(String nome, String[] geo) {
    this.nome = nome;
    this.geo = geo;
  }
}
